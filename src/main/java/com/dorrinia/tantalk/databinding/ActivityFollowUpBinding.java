package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * View binding for R.layout.activity_follow_up.
 */
public final class ActivityFollowUpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PlaceHolderBinding placeHolder;

  @NonNull
  public final RecyclerView rvCommonFollowUp;

  @NonNull
  public final TextView tvSpeechExplanation;

  @NonNull
  public final TextView tvTitle;

  public ActivityFollowUpBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull PlaceHolderBinding placeHolder, @NonNull RecyclerView rvCommonFollowUp, @NonNull TextView tvSpeechExplanation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.placeHolder = placeHolder;
    this.rvCommonFollowUp = rvCommonFollowUp;
    this.tvSpeechExplanation = tvSpeechExplanation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_follow_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowUpBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.place_holder;
      View placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }
      PlaceHolderBinding binding_placeHolder = PlaceHolderBinding.bind(placeHolder);

      id = R.id.rv_common_follow_up;
      RecyclerView rvCommonFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (rvCommonFollowUp == null) {
        break missingId;
      }

      id = R.id.tv_speech_explanation;
      TextView tvSpeechExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechExplanation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityFollowUpBinding((LinearLayout) rootView, ivBack, binding_placeHolder, rvCommonFollowUp, tvSpeechExplanation, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
