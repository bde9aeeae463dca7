/*
 * Binds the fragment_edit_practice layout: an EditText, two ImageViews, a LinearLayout row, a
 * RecyclerView, four TextViews, and an included placeholder exposed as its own PlaceHolderBinding
 * rather than as a raw view. bind looks up the ten children in order and breaks out at the first
 * absent one to report it. Only after every lookup succeeds does it cast the root to LinearLayout
 * and build the binding. The inflate overloads inflate the layout and hand the root to bind.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.fragment_edit_practice.
 */
public final class FragmentEditPracticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivClearTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final RecyclerView rvSentences;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSort;

  /**
   * Nested binding for the included placeholder layout, so its inner views are reached through
   * this object rather than by a second lookup.
   */
  @NonNull
  public final PlaceHolderBinding viewPlaceholder;

  public FragmentEditPracticeBinding(@NonNull LinearLayout rootView, @NonNull EditText etTitle, @NonNull ImageView ivClearTitle, @NonNull ImageView ivClose, @NonNull LinearLayout llOptions, @NonNull RecyclerView rvSentences, @NonNull TextView tvDelete, @NonNull TextView tvFinish, @NonNull TextView tvSave, @NonNull TextView tvSort, @NonNull PlaceHolderBinding viewPlaceholder) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.ivClearTitle = ivClearTitle;
    this.ivClose = ivClose;
    this.llOptions = llOptions;
    this.rvSentences = rvSentences;
    this.tvDelete = tvDelete;
    this.tvFinish = tvFinish;
    this.tvSave = tvSave;
    this.tvSort = tvSort;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: there is no parent and nothing is attached, so no container layout params
   * are applied.
   */
  @NonNull
  public static FragmentEditPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPracticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root for bind; parent only
    // supplies layout params, and it is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If tv_save and tv_sort are both absent, the search stops at tv_save and only that name appears
   * in the exception.
   */
  @NonNull
  public static FragmentEditPracticeBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_clear_title;
      ImageView ivClearTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivClearTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_options;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.rv_sentences;
      RecyclerView rvSentences = ViewBindings.findChildViewById(rootView, id);
      if (rvSentences == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // The placeholder is first found as a plain View and checked for null, so an absent include
      // is reported by its id like any other child.
      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }
      // PlaceHolderBinding.bind resolves the included layout's own children; any exception it
      // throws propagates before this binding is built.
      PlaceHolderBinding binding_viewPlaceholder = PlaceHolderBinding.bind(viewPlaceholder);

      // The cast requires a LinearLayout top view; any other root type raises ClassCastException
      // here.
      return new FragmentEditPracticeBinding((LinearLayout) rootView, etTitle, ivClearTitle, ivClose, llOptions, rvSentences, tvDelete, tvFinish, tvSave, tvSort, binding_viewPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
