/*
 * Inflates the reading-detail layout and binds its twenty-six required views into final fields.
 * Two of those views are included layouts wrapped by LeaveMessageLayoutBinding and
 * PlaceHolderBinding. inflate ends in bind, which walks the ids in a fixed order, stops at the
 * first one missing and reports it through a NullPointerException. On success the constructor
 * stores every reference as given. Many fields share a widget type, so only the id and the
 * argument position tell them apart.
 */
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
  /**
   * The inflated root, cast to LinearLayout in bind only after all twenty-six child lookups have
   * passed.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button backButton;

  /**
   * An ImageView despite the btn prefix. ivMore below is a separate id of the same type.
   */
  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final Button correctionButton;

  /**
   * Typed LinearLayout, so its lookup in bind fails with ClassCastException if the layout puts
   * another ViewGroup under this id.
   */
  @NonNull
  public final LinearLayout correctionModule;

  @NonNull
  public final RecyclerView correctionsRecycler;

  @NonNull
  public final TextView correctionTitle;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPlusTag;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutMore;

  /**
   * Holds the binding of the included layout, not its root view; that root stays reachable through
   * the binding's getRoot.
   */
  @NonNull
  public final LeaveMessageLayoutBinding leaveMessageBinding;

  /**
   * Binding of the included placeholder layout, built by PlaceHolderBinding.bind during this
   * class's bind.
   */
  @NonNull
  public final PlaceHolderBinding placeHolder;

  @NonNull
  public final ImageView readPlayIcon;

  @NonNull
  public final Slider readSlider;

  /**
   * rv_score and rv_score_bar are both RecyclerViews under different ids, and the constructor
   * tells them apart only by argument position.
   */
  @NonNull
  public final RecyclerView rvScore;

  @NonNull
  public final RecyclerView rvScoreBar;

  @NonNull
  public final TextView thumbsUpText;

  @NonNull
  public final TextView titleText;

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

  /**
   * Takes twenty-six views plus the root, in bind's lookup order. Nine of the parameters are
   * TextViews and three are RecyclerViews, so a transposed argument compiles silently; bind avoids
   * that by passing them in a fixed order.
   */
  public ActivityAmReadingDetailBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton, @NonNull Button backButton, @NonNull ImageView btnMore, @NonNull Button correctionButton, @NonNull LinearLayout correctionModule, @NonNull RecyclerView correctionsRecycler, @NonNull TextView correctionTitle, @NonNull ImageView ivAvatar, @NonNull ImageView ivMore, @NonNull ImageView ivPlusTag, @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutMore, @NonNull LeaveMessageLayoutBinding leaveMessageBinding, @NonNull PlaceHolderBinding placeHolder, @NonNull ImageView readPlayIcon, @NonNull Slider readSlider, @NonNull RecyclerView rvScore, @NonNull RecyclerView rvScoreBar, @NonNull TextView thumbsUpText, @NonNull TextView titleText, @NonNull TextView tvCreatedTime, @NonNull TextView tvCumulativeDays, @NonNull TextView tvDuration, @NonNull TextView tvName, @NonNull TextView tvScore, @NonNull TextView tvWordText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.btnMore = btnMore;
    this.correctionButton = correctionButton;
    this.correctionModule = correctionModule;
    this.correctionsRecycler = correctionsRecycler;
    this.correctionTitle = correctionTitle;
    this.ivAvatar = ivAvatar;
    this.ivMore = ivMore;
    this.ivPlusTag = ivPlusTag;
    this.layoutContent = layoutContent;
    this.layoutMore = layoutMore;
    this.leaveMessageBinding = leaveMessageBinding;
    this.placeHolder = placeHolder;
    this.readPlayIcon = readPlayIcon;
    this.readSlider = readSlider;
    this.rvScore = rvScore;
    this.rvScoreBar = rvScoreBar;
    this.thumbsUpText = thumbsUpText;
    this.titleText = titleText;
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
  public static ActivityAmReadingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmReadingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies LayoutParams. Attaching happens in
    // the addView below, which needs a non-null parent when attachToParent is true.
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
      // The generic lookup casts at this assignment. A view of another class under action_button
      // throws ClassCastException instead of reaching the null check.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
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

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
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

      id = R.id.leave_message_binding;
      View leaveMessageBinding = ViewBindings.findChildViewById(rootView, id);
      if (leaveMessageBinding == null) {
        break missingId;
      }
      // The nested bind runs here, in the middle of the lookups. If it throws, place_holder and
      // every id after it are never checked.
      LeaveMessageLayoutBinding binding_leaveMessageBinding = LeaveMessageLayoutBinding.bind(leaveMessageBinding);

      id = R.id.place_holder;
      View placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }
      // Second nested binding; a failure inside it likewise ends bind before read_play_icon is
      // looked up.
      PlaceHolderBinding binding_placeHolder = PlaceHolderBinding.bind(placeHolder);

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

      id = R.id.rv_score;
      RecyclerView rvScore = ViewBindings.findChildViewById(rootView, id);
      if (rvScore == null) {
        break missingId;
      }

      id = R.id.rv_score_bar;
      // An id distinct from rv_score; each must exist as its own view for bind to succeed.
      RecyclerView rvScoreBar = ViewBindings.findChildViewById(rootView, id);
      if (rvScoreBar == null) {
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
      // The last of the twenty-six lookups; getting past it means every required view was found.
      TextView tvWordText = ViewBindings.findChildViewById(rootView, id);
      if (tvWordText == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a LinearLayout fails now
      // with ClassCastException even though every child was found.
      return new ActivityAmReadingDetailBinding((LinearLayout) rootView, actionButton, backButton, btnMore, correctionButton, correctionModule, correctionsRecycler, correctionTitle, ivAvatar, ivMore, ivPlusTag, layoutContent, layoutMore, binding_leaveMessageBinding, binding_placeHolder, readPlayIcon, readSlider, rvScore, rvScoreBar, thumbsUpText, titleText, tvCreatedTime, tvCumulativeDays, tvDuration, tvName, tvScore, tvWordText);
    }
    // For example, if the layout has no tv_duration, the block breaks with id equal to
    // R.id.tv_duration and the message ends in id/tv_duration; the ids after it are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
