/*
 * Binds the fragment_evaluate_grammar layout: four TextViews, a RecyclerView, and two children
 * typed only as View, under a LinearLayout root. bind resolves the seven children in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. The inflate overloads
 * inflate the layout and delegate to bind.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.fragment_evaluate_grammar.
 */
public final class FragmentEvaluateGrammarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView correctedText;

  @NonNull
  public final TextView correctionText;

  @NonNull
  public final TextView diffText;

  @NonNull
  public final RecyclerView errorList;

  /**
   * Typed as plain View, so the layout can use any view or container class for this id without the
   * binding changing.
   */
  @NonNull
  public final View errorSection;

  @NonNull
  public final View noErrorView;

  @NonNull
  public final TextView originalText;

  public FragmentEvaluateGrammarBinding(@NonNull LinearLayout rootView, @NonNull TextView correctedText, @NonNull TextView correctionText, @NonNull TextView diffText, @NonNull RecyclerView errorList, @NonNull View errorSection, @NonNull View noErrorView, @NonNull TextView originalText) {
    this.rootView = rootView;
    this.correctedText = correctedText;
    this.correctionText = correctionText;
    this.diffText = diffText;
    this.errorList = errorList;
    this.errorSection = errorSection;
    this.noErrorView = noErrorView;
    this.originalText = originalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent and nothing attached.
   */
  @NonNull
  public static FragmentEvaluateGrammarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvaluateGrammarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only informs layout params here; attaching is done separately, so bind always
    // receives this layout's root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_evaluate_grammar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is corrected_text, correction_text, diff_text, error_list, error_section,
   * no_error_view, original_text; when several are absent, the earliest in this order is the one
   * reported.
   */
  @NonNull
  public static FragmentEvaluateGrammarBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.corrected_text;
      TextView correctedText = ViewBindings.findChildViewById(rootView, id);
      if (correctedText == null) {
        break missingId;
      }

      id = R.id.correction_text;
      TextView correctionText = ViewBindings.findChildViewById(rootView, id);
      if (correctionText == null) {
        break missingId;
      }

      id = R.id.diff_text;
      TextView diffText = ViewBindings.findChildViewById(rootView, id);
      if (diffText == null) {
        break missingId;
      }

      id = R.id.error_list;
      RecyclerView errorList = ViewBindings.findChildViewById(rootView, id);
      if (errorList == null) {
        break missingId;
      }

      id = R.id.error_section;
      View errorSection = ViewBindings.findChildViewById(rootView, id);
      if (errorSection == null) {
        break missingId;
      }

      id = R.id.no_error_view;
      View noErrorView = ViewBindings.findChildViewById(rootView, id);
      if (noErrorView == null) {
        break missingId;
      }

      id = R.id.original_text;
      TextView originalText = ViewBindings.findChildViewById(rootView, id);
      if (originalText == null) {
        break missingId;
      }

      // All seven views are non-null by this point; the root cast requires a LinearLayout.
      return new FragmentEvaluateGrammarBinding((LinearLayout) rootView, correctedText, correctionText, diffText, errorList, errorSection, noErrorView, originalText);
    }
    // id still holds the failed lookup's id; for example, a layout without diff_text produces a
    // message ending in :id/diff_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
