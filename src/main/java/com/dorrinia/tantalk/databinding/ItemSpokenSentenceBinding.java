/*
 * Wraps the item_spoken_sentence row, whose LinearLayout root holds two included sections, a
 * collapsed and an expanded sentence view, each exposed as its own nested binding. inflate builds
 * the view tree and hands it to bind, which finds both section roots by id and binds each one
 * through its own class. Every field is set once at construction, and a failed lookup ends bind
 * with a NullPointerException naming the absent id.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.item_spoken_sentence.
 */
public final class ItemSpokenSentenceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutSpokenSentenceCollapseBinding contentCollapse;

  @NonNull
  public final LayoutSpokenSentenceExpandBinding contentExpand;

  public ItemSpokenSentenceBinding(@NonNull LinearLayout rootView, @NonNull LayoutSpokenSentenceCollapseBinding contentCollapse, @NonNull LayoutSpokenSentenceExpandBinding contentExpand) {
    this.rootView = rootView;
    this.contentCollapse = contentCollapse;
    this.contentExpand = contentExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpokenSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpokenSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params for the root,
    // while attachToParent alone decides whether it is added; passing true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_spoken_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpokenSentenceBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.content_collapse;
      View contentCollapse = ViewBindings.findChildViewById(rootView, id);
      if (contentCollapse == null) {
        break missingId;
      }
      // The nested bind searches only inside contentCollapse, so ids both sections share, such as
      // tv_sentence, resolve to this section's views; a view absent from it throws from the nested
      // bind before content_expand is looked up.
      LayoutSpokenSentenceCollapseBinding binding_contentCollapse = LayoutSpokenSentenceCollapseBinding.bind(contentCollapse);

      id = R.id.content_expand;
      View contentExpand = ViewBindings.findChildViewById(rootView, id);
      if (contentExpand == null) {
        break missingId;
      }
      LayoutSpokenSentenceExpandBinding binding_contentExpand = LayoutSpokenSentenceExpandBinding.bind(contentExpand);

      // Both sections are bound at this point; the cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new ItemSpokenSentenceBinding((LinearLayout) rootView, binding_contentCollapse, binding_contentExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
