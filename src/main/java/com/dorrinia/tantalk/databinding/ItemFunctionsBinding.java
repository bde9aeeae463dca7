/*
 * Gives typed access to the twenty required child views of the item_functions layout. inflate
 * builds the tree and calls bind, which checks the ids in alphabetical order. bind stops at the
 * first absent id and throws a NullPointerException with its resource name; otherwise all twenty
 * views and the LinearLayout root go to the constructor. The binding includes three
 * ConstraintLayout Groups and two RecyclerViews but configures none of them, so callers handle
 * visibility switching and adapters.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.item_functions.
 */
public final class ItemFunctionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btRetry;

  @NonNull
  public final CardView cvCumulativeDays;

  @NonNull
  public final CardView cvGoToMorningReading;

  @NonNull
  public final CardView cvMorningReading;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so each of the
   * three morning-reading groups switches a whole set of views with one call.
   */
  @NonNull
  public final Group groupMorningReadingContent;

  @NonNull
  public final Group groupMorningReadingError;

  @NonNull
  public final Group groupMorningReadingLoad;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Both RecyclerView fields are bound bare; they show no items until callers set an adapter.
   */
  @NonNull
  public final RecyclerView rvAvatar;

  @NonNull
  public final RecyclerView rvHomeEntrance;

  @NonNull
  public final TextView tvCumulativeDays;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvEmptySentence;

  @NonNull
  public final TextView tvExplanation;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvReleasedNum;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYear;

  /**
   * Takes twenty-one parameters including the root, assigned in field-list order. Adding a view
   * means editing the fields, this signature, bind and the final constructor call together.
   */
  public ItemFunctionsBinding(@NonNull LinearLayout rootView, @NonNull Button btRetry, @NonNull CardView cvCumulativeDays, @NonNull CardView cvGoToMorningReading, @NonNull CardView cvMorningReading, @NonNull Group groupMorningReadingContent, @NonNull Group groupMorningReadingError, @NonNull Group groupMorningReadingLoad, @NonNull ImageView ivAvatar, @NonNull ImageView ivIcon, @NonNull RecyclerView rvAvatar, @NonNull RecyclerView rvHomeEntrance, @NonNull TextView tvCumulativeDays, @NonNull TextView tvDay, @NonNull TextView tvEmptySentence, @NonNull TextView tvExplanation, @NonNull TextView tvMonth, @NonNull TextView tvReleasedNum, @NonNull TextView tvSentence, @NonNull TextView tvTitle, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.cvCumulativeDays = cvCumulativeDays;
    this.cvGoToMorningReading = cvGoToMorningReading;
    this.cvMorningReading = cvMorningReading;
    this.groupMorningReadingContent = groupMorningReadingContent;
    this.groupMorningReadingError = groupMorningReadingError;
    this.groupMorningReadingLoad = groupMorningReadingLoad;
    this.ivAvatar = ivAvatar;
    this.ivIcon = ivIcon;
    this.rvAvatar = rvAvatar;
    this.rvHomeEntrance = rvHomeEntrance;
    this.tvCumulativeDays = tvCumulativeDays;
    this.tvDay = tvDay;
    this.tvEmptySentence = tvEmptySentence;
    this.tvExplanation = tvExplanation;
    this.tvMonth = tvMonth;
    this.tvReleasedNum = tvReleasedNum;
    this.tvSentence = tvSentence;
    this.tvTitle = tvTitle;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Binding happens right after inflation, so inflating item_functions throws
    // NullPointerException if the layout lacks any of the twenty ids.
    View root = inflater.inflate(R.layout.item_functions, parent, false);
    if (attachToParent) {
      // addView appends the root as the last child of parent, keeping the layout params the
      // inflater built from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionsBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.bt_retry;
      Button btRetry = ViewBindings.findChildViewById(rootView, id);
      if (btRetry == null) {
        break missingId;
      }

      id = R.id.cv_cumulative_days;
      CardView cvCumulativeDays = ViewBindings.findChildViewById(rootView, id);
      if (cvCumulativeDays == null) {
        break missingId;
      }

      id = R.id.cv_go_to_morning_reading;
      CardView cvGoToMorningReading = ViewBindings.findChildViewById(rootView, id);
      if (cvGoToMorningReading == null) {
        break missingId;
      }

      id = R.id.cv_morning_reading;
      CardView cvMorningReading = ViewBindings.findChildViewById(rootView, id);
      if (cvMorningReading == null) {
        break missingId;
      }

      id = R.id.group_morning_reading_content;
      // A Group is found like any other view because it is a View subclass with an id, even though
      // it draws nothing itself.
      Group groupMorningReadingContent = ViewBindings.findChildViewById(rootView, id);
      if (groupMorningReadingContent == null) {
        break missingId;
      }

      id = R.id.group_morning_reading_error;
      Group groupMorningReadingError = ViewBindings.findChildViewById(rootView, id);
      if (groupMorningReadingError == null) {
        break missingId;
      }

      id = R.id.group_morning_reading_load;
      Group groupMorningReadingLoad = ViewBindings.findChildViewById(rootView, id);
      if (groupMorningReadingLoad == null) {
        break missingId;
      }

      // iv_avatar names a single ImageView, separate from the rv_avatar RecyclerView looked up
      // below; both must exist.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rv_avatar;
      RecyclerView rvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatar == null) {
        break missingId;
      }

      id = R.id.rv_home_entrance;
      RecyclerView rvHomeEntrance = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeEntrance == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_days;
      TextView tvCumulativeDays = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeDays == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // findViewById ignores visibility, so a view set to gone in the layout still satisfies its
      // lookup. Removing the view from the layout, though, fails bind.
      id = R.id.tv_empty_sentence;
      TextView tvEmptySentence = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySentence == null) {
        break missingId;
      }

      id = R.id.tv_explanation;
      TextView tvExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanation == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_released_num;
      TextView tvReleasedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReleasedNum == null) {
        break missingId;
      }

      // tv_sentence is searched only below this root, so the views with that id in the exercise
      // layouts are never returned here.
      id = R.id.tv_sentence;
      TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only after the twentieth lookup, tv_year, succeeds; the root cast then throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemFunctionsBinding((LinearLayout) rootView, btRetry, cvCumulativeDays, cvGoToMorningReading, cvMorningReading, groupMorningReadingContent, groupMorningReadingError, groupMorningReadingLoad, ivAvatar, ivIcon, rvAvatar, rvHomeEntrance, tvCumulativeDays, tvDay, tvEmptySentence, tvExplanation, tvMonth, tvReleasedNum, tvSentence, tvTitle, tvYear);
    }
    // If tv_month is the first missing id, fifteen views have already been found and are
    // discarded, and the message names tv_month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
