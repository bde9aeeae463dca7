/*
 * Gives typed access to the six views of the item_practice_sentence layout under a LinearLayout
 * root: an EditText, a FrameLayout, three image views and an order label. inflate builds the tree
 * and passes it to bind, which looks up all six ids in a fixed order. The binding is constructed
 * only when every one is found. A missing view stops the lookups at that point and raises a
 * NullPointerException naming its id.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.item_practice_sentence.
 */
public final class ItemPracticeSentenceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The EditText is bound as is; nothing here attaches listeners or sets its text, so input
   * handling belongs to whoever holds the binding.
   */
  @NonNull
  public final EditText etSentence;

  /**
   * Typed as FrameLayout, a ViewGroup, so callers can add or remove child views inside it.
   */
  @NonNull
  public final FrameLayout flOptions;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final TextView tvOrder;

  public ItemPracticeSentenceBinding(@NonNull LinearLayout rootView, @NonNull EditText etSentence, @NonNull FrameLayout flOptions, @NonNull ImageView ivClear, @NonNull ImageView ivDelete, @NonNull ImageView ivSort, @NonNull TextView tvOrder) {
    this.rootView = rootView;
    this.etSentence = etSentence;
    this.flOptions = flOptions;
    this.ivClear = ivClear;
    this.ivDelete = ivDelete;
    this.ivSort = ivSort;
    this.tvOrder = tvOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; if attachToParent is true and parent is null, addView
    // below throws.
    View root = inflater.inflate(R.layout.item_practice_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeSentenceBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.et_sentence;
      EditText etSentence = ViewBindings.findChildViewById(rootView, id);
      if (etSentence == null) {
        break missingId;
      }

      id = R.id.fl_options;
      FrameLayout flOptions = ViewBindings.findChildViewById(rootView, id);
      if (flOptions == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      // The constructor takes the views in the same alphabetical order as the fields, so adding a
      // view means updating both the lookup chain and this argument list.
      return new ItemPracticeSentenceBinding((LinearLayout) rootView, etSentence, flOptions, ivClear, ivDelete, ivSort, tvOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
