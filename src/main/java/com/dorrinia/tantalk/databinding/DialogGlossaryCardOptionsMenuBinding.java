/*
 * Binds the dialog_glossary_card_options_menu layout: a LinearLayout root with an ImageView and
 * four other required views. The inflate overloads create the tree and pass its root to bind. bind
 * resolves the five children in a fixed order and either builds the binding or throws, naming the
 * first absent id.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.dialog_glossary_card_options_menu.
 */
public final class DialogGlossaryCardOptionsMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View firstOption;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final View optionFeedback;

  @NonNull
  public final View optionRefresh;

  @NonNull
  public final View secondOption;

  /**
   * Does not check its arguments; bind supplies them only after every lookup has succeeded.
   */
  public DialogGlossaryCardOptionsMenuBinding(@NonNull LinearLayout rootView, @NonNull View firstOption, @NonNull ImageView ivMore, @NonNull View optionFeedback, @NonNull View optionRefresh, @NonNull View secondOption) {
    this.rootView = rootView;
    this.firstOption = firstOption;
    this.ivMore = ivMore;
    this.optionFeedback = optionFeedback;
    this.optionRefresh = optionRefresh;
    this.secondOption = secondOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGlossaryCardOptionsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGlossaryCardOptionsMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root rather than parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_glossary_card_options_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGlossaryCardOptionsMenuBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.first_option;
      // findChildViewById looks below the root only and yields null for a root that is not a
      // ViewGroup, ending binding at this first step.
      View firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.option_feedback;
      View optionFeedback = ViewBindings.findChildViewById(rootView, id);
      if (optionFeedback == null) {
        break missingId;
      }

      id = R.id.option_refresh;
      View optionRefresh = ViewBindings.findChildViewById(rootView, id);
      if (optionRefresh == null) {
        break missingId;
      }

      id = R.id.second_option;
      View secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      // All five views are non-null here; the cast needs a LinearLayout root.
      return new DialogGlossaryCardOptionsMenuBinding((LinearLayout) rootView, firstOption, ivMore, optionFeedback, optionRefresh, secondOption);
    }
    // Example: when option_refresh is missing, the first three lookups pass, id stays
    // R.id.option_refresh, and the exception reports its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
