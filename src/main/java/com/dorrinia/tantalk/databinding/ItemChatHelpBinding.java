/*
 * Binds the item_chat_help layout: its LinearLayout root and eleven required children held in
 * final fields. Callers either inflate a fresh tree or pass an existing one to bind. bind looks
 * the children up one by one and fails on the first missing ID. Many of these IDs, such as
 * blur_view and tv_content, are the same R.id constants other chat item bindings use, but each
 * lookup searches only below the root given here.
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

/**
 * View binding for R.layout.item_chat_help.
 */
public final class ItemChatHelpBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; its type is fixed by the cast in bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View blurView;

  @NonNull
  public final FrameLayout flDialogBox;

  @NonNull
  public final LinearLayout bubbleLayout;

  @NonNull
  public final View translatingView;

  @NonNull
  public final View actionDivider;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPlay;

  /**
   * Kept as a plain View, so callers only get View methods without casting it themselves.
   */
  @NonNull
  public final View btnHelp;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final TextView tvTranslation;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * Performs no null checks; an instance built directly can hold nulls that bind would have
   * rejected.
   */
  public ItemChatHelpBinding(@NonNull LinearLayout rootView, @NonNull View blurView, @NonNull FrameLayout flDialogBox, @NonNull LinearLayout bubbleLayout, @NonNull View translatingView, @NonNull View actionDivider, @NonNull TextView tvContent, @NonNull TextView tvPlay, @NonNull View btnHelp, @NonNull TextView tvTranslate, @NonNull TextView tvTranslation, @NonNull LinearLayout actionLayout) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.flDialogBox = flDialogBox;
    this.bubbleLayout = bubbleLayout;
    this.translatingView = translatingView;
    this.actionDivider = actionDivider;
    this.tvContent = tvContent;
    this.tvPlay = tvPlay;
    this.btnHelp = btnHelp;
    this.tvTranslate = tvTranslate;
    this.tvTranslation = tvTranslation;
    this.actionLayout = actionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, for trees attached later by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root. Attaching happens
    // separately below, which keeps bind from receiving parent.
    View root = inflater.inflate(R.layout.item_chat_help, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatHelpBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // A break from any lookup lands after this block, with id naming the view that was absent.
    missingId: {
      id = R.id.blur_view;
      // Assigning id before the lookup is what lets the error name this view if it is missing.
      View blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.fl_dialog_box;
      FrameLayout flDialogBox = ViewBindings.findChildViewById(rootView, id);
      if (flDialogBox == null) {
        break missingId;
      }

      id = R.id.bubble_layout;
      LinearLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.translating_view;
      View translatingView = ViewBindings.findChildViewById(rootView, id);
      if (translatingView == null) {
        break missingId;
      }

      id = R.id.action_divider;
      View actionDivider = ViewBindings.findChildViewById(rootView, id);
      if (actionDivider == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      // If this is the first missing view, for example, the message ends with the resource name
      // for btn_help.
      id = R.id.btn_help;
      View btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root must be a LinearLayout or this
      // cast throws.
      return new ItemChatHelpBinding((LinearLayout) rootView, blurView, flDialogBox, bubbleLayout, translatingView, actionDivider, tvContent, tvPlay, btnHelp, tvTranslate, tvTranslation, actionLayout);
    }
    // getResourceName turns the int id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
