package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;
import com.google.android.material.slider.Slider;

/**
 * View binding for R.layout.activity_am_reading_detail.
 */
public final class ActivityAmReadingDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button correctionButton;

  @NonNull
  public final LinearLayout correctionModule;

  @NonNull
  public final RecyclerView correctionsRecycler;

  @NonNull
  public final TextView correctionTitle;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LeaveMessageLayoutBinding leaveMessageBinding;

  @NonNull
  public final ImageView readPlayIcon;

  @NonNull
  public final Slider readSlider;

  @NonNull
  public final TextView thumbsUpText;

  @NonNull
  public final TextView titleText;

  public ActivityAmReadingDetailBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton, @NonNull Button backButton, @NonNull Button correctionButton, @NonNull LinearLayout correctionModule, @NonNull RecyclerView correctionsRecycler, @NonNull TextView correctionTitle, @NonNull ImageView ivMore, @NonNull LeaveMessageLayoutBinding leaveMessageBinding, @NonNull ImageView readPlayIcon, @NonNull Slider readSlider, @NonNull TextView thumbsUpText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.correctionButton = correctionButton;
    this.correctionModule = correctionModule;
    this.correctionsRecycler = correctionsRecycler;
    this.correctionTitle = correctionTitle;
    this.ivMore = ivMore;
    this.leaveMessageBinding = leaveMessageBinding;
    this.readPlayIcon = readPlayIcon;
    this.readSlider = readSlider;
    this.thumbsUpText = thumbsUpText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmReadingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmReadingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_am_reading_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmReadingDetailBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.correction_button;
      Button correctionButton = ViewBindings.findChildViewById(rootView, id);
      if (correctionButton == null) {
        break missingId;
      }

      id = R.id.correction_module;
      LinearLayout correctionModule = ViewBindings.findChildViewById(rootView, id);
      if (correctionModule == null) {
        break missingId;
      }

      id = R.id.corrections_recycler;
      RecyclerView correctionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (correctionsRecycler == null) {
        break missingId;
      }

      id = R.id.correction_title;
      TextView correctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (correctionTitle == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.leave_message_binding;
      View leaveMessageBinding = ViewBindings.findChildViewById(rootView, id);
      if (leaveMessageBinding == null) {
        break missingId;
      }
      LeaveMessageLayoutBinding binding_leaveMessageBinding = LeaveMessageLayoutBinding.bind(leaveMessageBinding);

      id = R.id.read_play_icon;
      ImageView readPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (readPlayIcon == null) {
        break missingId;
      }

      id = R.id.read_slider;
      Slider readSlider = ViewBindings.findChildViewById(rootView, id);
      if (readSlider == null) {
        break missingId;
      }

      id = R.id.thumbs_up_text;
      TextView thumbsUpText = ViewBindings.findChildViewById(rootView, id);
      if (thumbsUpText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityAmReadingDetailBinding((LinearLayout) rootView, actionButton, backButton, correctionButton, correctionModule, correctionsRecycler, correctionTitle, ivMore, binding_leaveMessageBinding, readPlayIcon, readSlider, thumbsUpText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
