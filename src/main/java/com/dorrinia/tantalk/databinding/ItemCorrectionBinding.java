/*
 * Collects typed references for the item_correction layout: sixteen fields, the LinearLayout root
 * plus fifteen children found by id. Both inflate overloads end in bind, which resolves the
 * children in the order the fields are declared. bind either returns a binding whose fields are
 * all found views or throws a NullPointerException naming the first id it could not find. Nothing
 * here sets listeners or content; callers use the fields for that after binding.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import com.google.android.material.button.MaterialButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;
import com.google.android.material.slider.Slider;

/**
 * View binding for R.layout.item_correction.
 */
public final class ItemCorrectionBinding implements ViewBinding {
  /**
   * Same object getRoot returns; bind obtains it by casting its argument, so only a LinearLayout
   * root can be bound.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bestCorrectionView;

  /**
   * Declared as MaterialButton while btSetBest is a plain Button; the generic lookup casts to the
   * declared type, so a layout element of a different class fails in bind with a
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton btGiveFlowers;

  @NonNull
  public final Button btSetBest;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlusType;

  /**
   * Declared only as View, so only View methods are reachable through this field without a cast,
   * as with bestCorrectionView and setBestDivider.
   */
  @NonNull
  public final View recordingView;

  @NonNull
  public final View setBestDivider;

  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCumulativeDays;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  /**
   * Many parameters share a type, so arguments out of order would still compile but would store
   * views under the wrong fields; bind's final call passes them in the matching order.
   */
  public ItemCorrectionBinding(@NonNull LinearLayout rootView, @NonNull View bestCorrectionView, @NonNull MaterialButton btGiveFlowers, @NonNull Button btSetBest, @NonNull ImageView ivAvatar, @NonNull ImageView ivMore, @NonNull ImageView ivPlay, @NonNull ImageView ivPlusType, @NonNull View recordingView, @NonNull View setBestDivider, @NonNull Slider slider, @NonNull TextView tvContent, @NonNull TextView tvCumulativeDays, @NonNull TextView tvDate, @NonNull TextView tvDuration, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bestCorrectionView = bestCorrectionView;
    this.btGiveFlowers = btGiveFlowers;
    this.btSetBest = btSetBest;
    this.ivAvatar = ivAvatar;
    this.ivMore = ivMore;
    this.ivPlay = ivPlay;
    this.ivPlusType = ivPlusType;
    this.recordingView = recordingView;
    this.setBestDivider = setBestDivider;
    this.slider = slider;
    this.tvContent = tvContent;
    this.tvCumulativeDays = tvCumulativeDays;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root has no layout params taken from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCorrectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching keeps the layout's own root as the return value
    // while still letting parent supply layout params.
    View root = inflater.inflate(R.layout.item_correction, parent, false);
    // addView is called on parent here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCorrectionBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Each failed lookup breaks out of this block; only a run in which all fifteen lookups succeed
    // reaches the return at its end.
    missingId: {
      // If several views were absent, only the first in this order is reported: with
      // best_correction_view missing, later ids are never looked up.
      id = R.id.best_correction_view;
      View bestCorrectionView = ViewBindings.findChildViewById(rootView, id);
      if (bestCorrectionView == null) {
        break missingId;
      }

      id = R.id.bt_give_flowers;
      MaterialButton btGiveFlowers = ViewBindings.findChildViewById(rootView, id);
      if (btGiveFlowers == null) {
        break missingId;
      }

      id = R.id.bt_set_best;
      Button btSetBest = ViewBindings.findChildViewById(rootView, id);
      if (btSetBest == null) {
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

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_plus_type;
      ImageView ivPlusType = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusType == null) {
        break missingId;
      }

      id = R.id.recording_view;
      View recordingView = ViewBindings.findChildViewById(rootView, id);
      if (recordingView == null) {
        break missingId;
      }

      id = R.id.set_best_divider;
      View setBestDivider = ViewBindings.findChildViewById(rootView, id);
      if (setBestDivider == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_days;
      TextView tvCumulativeDays = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeDays == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      // The cast to LinearLayout happens only after every child lookup has succeeded, so a wrongly
      // typed root is reported only once all ids are present.
      return new ItemCorrectionBinding((LinearLayout) rootView, bestCorrectionView, btGiveFlowers, btSetBest, ivAvatar, ivMore, ivPlay, ivPlusType, recordingView, setBestDivider, slider, tvContent, tvCumulativeDays, tvDate, tvDuration, tvName);
    }
    // The id left from the failed step becomes its package:type/entry name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
