/*
 * Holds the three child views of the item_online_dict layout: a FrameLayout, a WebProgress and a
 * TextView, each in a final field beside a LinearLayout root. inflate creates the tree and gives
 * its root to bind. bind looks up content, progress and tv_error in that order. It returns a
 * binding only if all three are present, and otherwise throws an exception naming the first absent
 * id.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.widget.WebProgress;

/**
 * View binding for R.layout.item_online_dict.
 */
public final class ItemOnlineDictBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  /**
   * Typed as the project's WebProgress class, so the view under the progress id must be that class
   * or a subclass of it.
   */
  @NonNull
  public final WebProgress progress;

  @NonNull
  public final TextView tvError;

  /**
   * Stores the references as passed; only bind verifies that the views exist.
   */
  public ItemOnlineDictBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content, @NonNull WebProgress progress, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.content = content;
    this.progress = progress;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineDictBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its XML width and height at inflate
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineDictBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view itself; the addView below does, and a true flag with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.item_online_dict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineDictBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progress;
      // A view of another class under the progress id fails with a ClassCastException here rather
      // than reaching the null check.
      WebProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new ItemOnlineDictBinding((LinearLayout) rootView, content, progress, tvError);
    }
    // Reached only through a break, when id still holds the first id that was not found, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
