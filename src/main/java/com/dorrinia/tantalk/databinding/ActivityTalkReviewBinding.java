/*
 * Binds the activity_talk_review layout to typed fields. bind looks up iv_back, iv_more,
 * mcv_content, rcv_content and tv_title in that order and wraps the view under mcv_content in a
 * PlaceHolderBinding. It builds the instance only when all five are found, and inflate creates the
 * tree and forwards it to bind. A missing view ends binding with a NullPointerException naming its
 * ID.
 */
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
 * View binding for R.layout.activity_talk_review.
 */
public final class ActivityTalkReviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  /**
   * Although held as a PlaceHolderBinding, this is built from the view with ID mcv_content; its
   * inner views are reached through the nested binding.
   */
  @NonNull
  public final PlaceHolderBinding mcvContent;

  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final TextView tvTitle;

  public ActivityTalkReviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivMore, @NonNull PlaceHolderBinding mcvContent, @NonNull RecyclerView rcvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.mcvContent = mcvContent;
    this.rcvContent = rcvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalkReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root has no container layout parameters until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalkReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is kept out of the inflater call and done with addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_talk_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalkReviewBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Each failed lookup leaves the labeled block with id set, skipping every later lookup;
    // completing the block returns the binding.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.mcv_content;
      View mcvContent = ViewBindings.findChildViewById(rootView, id);
      if (mcvContent == null) {
        break missingId;
      }
      // The nested bind runs here, between the mcv_content and rcv_content lookups, so its
      // exceptions surface before rcv_content and tv_title are checked.
      PlaceHolderBinding binding_mcvContent = PlaceHolderBinding.bind(mcvContent);

      id = R.id.rcv_content;
      RecyclerView rcvContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityTalkReviewBinding((LinearLayout) rootView, ivBack, ivMore, binding_mcvContent, rcvContent, tvTitle);
    }
    // Example: with every view present except tv_title, the first four lookups succeed, id is
    // R.id.tv_title, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
