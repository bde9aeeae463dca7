/*
 * Gives typed access to the views of the activity_chat_detail layout. Either inflate overload
 * creates the view tree and hands it to bind; bind can also be called on a tree inflated
 * elsewhere. bind looks up five child views by id in a fixed order and builds the binding from
 * them. getRoot returns the LinearLayout at the top of the tree. A layout lacking any of the five
 * ids makes bind throw instead of returning a partial binding.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.widget.TopBarView;
import com.dorrinia.tantalk.core.widget.VoiceControllerView;

/**
 * View binding for R.layout.activity_chat_detail.
 */
public final class ActivityChatDetailBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind gets it by casting the view it was given, so that view must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btStartAConversation;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final TextView tvDescChinese;

  @NonNull
  public final TextView tvDescEnglish;

  @NonNull
  public final VoiceControllerView voiceControllerDesc;

  public ActivityChatDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btStartAConversation, @NonNull TopBarView topBar, @NonNull TextView tvDescChinese, @NonNull TextView tvDescEnglish, @NonNull VoiceControllerView voiceControllerDesc) {
    this.rootView = rootView;
    this.btStartAConversation = btStartAConversation;
    this.topBar = topBar;
    this.tvDescChinese = tvDescChinese;
    this.tvDescEnglish = tvDescEnglish;
    this.voiceControllerDesc = voiceControllerDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attach off returns the root unattached and without layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view.
    // The add below happens only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_chat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatDetailBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set. For instance, if
    // bt_start_a_conversation and top_bar are found but tv_desc_chinese is not, id is
    // R.id.tv_desc_chinese when control reaches the throw.
    missingId: {
      id = R.id.bt_start_a_conversation;
      Button btStartAConversation = ViewBindings.findChildViewById(rootView, id);
      if (btStartAConversation == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_desc_chinese;
      TextView tvDescChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvDescChinese == null) {
        break missingId;
      }

      id = R.id.tv_desc_english;
      TextView tvDescEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvDescEnglish == null) {
        break missingId;
      }

      id = R.id.voice_controller_desc;
      VoiceControllerView voiceControllerDesc = ViewBindings.findChildViewById(rootView, id);
      if (voiceControllerDesc == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, so every constructor argument meets
      // its NonNull annotation.
      return new ActivityChatDetailBinding((LinearLayout) rootView, btStartAConversation, topBar, tvDescChinese, tvDescEnglish, voiceControllerDesc);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, which goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
