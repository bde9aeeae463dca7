/*
 * Inflates or wraps the item_chat_ai layout and keeps a typed reference to each of its fifteen
 * views, so callers reach them as fields instead of repeating lookups. Both inflate overloads end
 * in bind. bind looks up all fourteen required children by ID in a fixed order and builds the
 * object only when every one is found. The first absent view stops the search and is named in a
 * NullPointerException. The fields are final and set once, so an instance stays tied to the one
 * view tree it was bound to.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * View binding for R.layout.item_chat_ai.
 */
public final class ItemChatAiBinding implements ViewBinding {
  /**
   * Top-level view of the layout: it is the view handed to bind, cast to LinearLayout, and the one
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View blurView;

  @NonNull
  public final FrameLayout flDialogBox;

  @NonNull
  public final View waitingView;

  @NonNull
  public final LinearLayout bubbleLayout;

  @NonNull
  public final ImageView retryButton;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final View actionDivider;

  @NonNull
  public final View blockDivider;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final View translatingView;

  @NonNull
  public final TextView tvTranslation;

  /**
   * Stores the references exactly as given and checks none of them; bind is the path that makes
   * sure none is null.
   */
  public ItemChatAiBinding(@NonNull LinearLayout rootView, @NonNull View blurView, @NonNull FrameLayout flDialogBox, @NonNull View waitingView, @NonNull LinearLayout bubbleLayout, @NonNull ImageView retryButton, @NonNull TextView tvContent, @NonNull LinearLayout actionLayout, @NonNull View actionDivider, @NonNull View blockDivider, @NonNull TextView tvBlock, @NonNull TextView tvTranslate, @NonNull TextView tvPlay, @NonNull View translatingView, @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.flDialogBox = flDialogBox;
    this.waitingView = waitingView;
    this.bubbleLayout = bubbleLayout;
    this.retryButton = retryButton;
    this.tvContent = tvContent;
    this.actionLayout = actionLayout;
    this.actionDivider = actionDivider;
    this.blockDivider = blockDivider;
    this.tvBlock = tvBlock;
    this.tvTranslate = tvTranslate;
    this.tvPlay = tvPlay;
    this.translatingView = translatingView;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout_ attributes have no parent to build
    // LayoutParams from, so the inflater drops them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false, even when attachToParent is true, makes inflate return the
    // layout's own root instead of parent, and that root is what bind needs; parent still supplies
    // the layout params.
    View root = inflater.inflate(R.layout.item_chat_ai, parent, false);
    // attachToParent true requires a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAiBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Each failed lookup breaks out of this block to the throw below, so only a complete set of
    // views reaches the return.
    missingId: {
      id = R.id.blur_view;
      // The lookup searches the children of rootView. The result is cast to the declared type at
      // assignment, so a view of another class under this ID throws ClassCastException.
      View blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.fl_dialog_box;
      FrameLayout flDialogBox = ViewBindings.findChildViewById(rootView, id);
      if (flDialogBox == null) {
        break missingId;
      }

      id = R.id.waiting_view;
      View waitingView = ViewBindings.findChildViewById(rootView, id);
      if (waitingView == null) {
        break missingId;
      }

      id = R.id.bubble_layout;
      LinearLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.retry_button;
      ImageView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.action_divider;
      View actionDivider = ViewBindings.findChildViewById(rootView, id);
      if (actionDivider == null) {
        break missingId;
      }

      id = R.id.block_divider;
      View blockDivider = ViewBindings.findChildViewById(rootView, id);
      if (blockDivider == null) {
        break missingId;
      }

      id = R.id.tv_block;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.translating_view;
      View translatingView = ViewBindings.findChildViewById(rootView, id);
      if (translatingView == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class fails here
      // with ClassCastException.
      return new ItemChatAiBinding((LinearLayout) rootView, blurView, flDialogBox, waitingView, bubbleLayout, retryButton, tvContent, actionLayout, actionDivider, blockDivider, tvBlock, tvTranslate, tvPlay, translatingView, tvTranslation);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // blur_view is found but fl_dialog_box is not, id is R.id.fl_dialog_box and its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
