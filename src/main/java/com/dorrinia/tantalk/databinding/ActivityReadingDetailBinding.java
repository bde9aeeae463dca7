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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;
import com.google.android.material.slider.Slider;

/**
 * View binding for R.layout.activity_reading_detail.
 */
public final class ActivityReadingDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final Button btThumbsUp;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlusTag;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final PlaceHolderBinding placeHolder;

  @NonNull
  public final RecyclerView rvScore;

  @NonNull
  public final RecyclerView rvScoreBar;

  @NonNull
  public final Slider slider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCreatedTime;

  @NonNull
  public final TextView tvCumulativeDays;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvWordText;

  public ActivityReadingDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnMore, @NonNull Button btThumbsUp, @NonNull ImageView ivAvatar, @NonNull ImageView ivPlay, @NonNull ImageView ivPlusTag, @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutMore, @NonNull PlaceHolderBinding placeHolder, @NonNull RecyclerView rvScore, @NonNull RecyclerView rvScoreBar, @NonNull Slider slider, @NonNull Toolbar toolbar, @NonNull TextView tvCreatedTime, @NonNull TextView tvCumulativeDays, @NonNull TextView tvDuration, @NonNull TextView tvName, @NonNull TextView tvScore, @NonNull TextView tvWordText) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.btThumbsUp = btThumbsUp;
    this.ivAvatar = ivAvatar;
    this.ivPlay = ivPlay;
    this.ivPlusTag = ivPlusTag;
    this.layoutContent = layoutContent;
    this.layoutMore = layoutMore;
    this.placeHolder = placeHolder;
    this.rvScore = rvScore;
    this.rvScoreBar = rvScoreBar;
    this.slider = slider;
    this.toolbar = toolbar;
    this.tvCreatedTime = tvCreatedTime;
    this.tvCumulativeDays = tvCumulativeDays;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvWordText = tvWordText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reading_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadingDetailBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.bt_thumbs_up;
      Button btThumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (btThumbsUp == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_plus_tag;
      ImageView ivPlusTag = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusTag == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_more;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.place_holder;
      View placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }
      PlaceHolderBinding binding_placeHolder = PlaceHolderBinding.bind(placeHolder);

      id = R.id.rv_score;
      RecyclerView rvScore = ViewBindings.findChildViewById(rootView, id);
      if (rvScore == null) {
        break missingId;
      }

      id = R.id.rv_score_bar;
      RecyclerView rvScoreBar = ViewBindings.findChildViewById(rootView, id);
      if (rvScoreBar == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_created_time;
      TextView tvCreatedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedTime == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_days;
      TextView tvCumulativeDays = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeDays == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_word_text;
      TextView tvWordText = ViewBindings.findChildViewById(rootView, id);
      if (tvWordText == null) {
        break missingId;
      }

      return new ActivityReadingDetailBinding((LinearLayout) rootView, btnMore, btThumbsUp, ivAvatar, ivPlay, ivPlusTag, layoutContent, layoutMore, binding_placeHolder, rvScore, rvScoreBar, slider, toolbar, tvCreatedTime, tvCumulativeDays, tvDuration, tvName, tvScore, tvWordText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
