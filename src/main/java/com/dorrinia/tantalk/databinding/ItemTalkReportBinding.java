/*
 * Binds the item_talk_report row: a LinearLayout root with a status card, a more icon and six text
 * views for title, time, duration, round, status and regenerate. inflate produces the tree, and
 * bind resolves the eight children by id in the same order as the constructor's parameters before
 * any binding exists. No binding is returned with a null field, and since all fields are final,
 * each binding stays tied to the one row view it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.item_talk_report.
 */
public final class ItemTalkReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cvStatus;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvRegenerate;

  @NonNull
  public final TextView tvRound;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Public, so a caller may build a binding from views it found itself; nothing here checks those
   * views against the layout.
   */
  public ItemTalkReportBinding(@NonNull LinearLayout rootView, @NonNull CardView cvStatus, @NonNull ImageView ivMore, @NonNull TextView tvDuration, @NonNull TextView tvRegenerate, @NonNull TextView tvRound, @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvStatus = cvStatus;
    this.ivMore = ivMore;
    this.tvDuration = tvDuration;
    this.tvRegenerate = tvRegenerate;
    this.tvRound = tvRound;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_talk_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkReportBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      // The first null among the eight lookups ends the block, so only one missing id is reported
      // even when several are absent.
      id = R.id.cv_status;
      // The result is typed CardView; a view of another class under cv_status fails with
      // ClassCastException at this assignment rather than at the null check.
      CardView cvStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvStatus == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_regenerate;
      TextView tvRegenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvRegenerate == null) {
        break missingId;
      }

      id = R.id.tv_round;
      TextView tvRound = ViewBindings.findChildViewById(rootView, id);
      if (tvRound == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemTalkReportBinding((LinearLayout) rootView, cvStatus, ivMore, tvDuration, tvRegenerate, tvRound, tvStatus, tvTime, tvTitle);
    }
    // Resolves the id of the lookup that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
