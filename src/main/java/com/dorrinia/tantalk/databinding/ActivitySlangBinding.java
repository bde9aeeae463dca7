/*
 * Binds the slang layout: back and more icons, a progress text, a title text and a ViewPager2, all
 * held as final fields. inflate builds the layout from the resource and calls bind. bind resolves
 * five ids in the order iv_back, iv_more, progress_text, tv_title, view_pager2. If any is absent,
 * binding stops at the first one and a NullPointerException names it; otherwise the constructor
 * stores the found views and the LinearLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.activity_slang.
 */
public final class ActivitySlangBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView tvTitle;

  /**
   * The pager is stored only; this binding sets no adapter or page callbacks on it.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  public ActivitySlangBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivMore, @NonNull TextView progressText, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.progressText = progressText;
    this.tvTitle = tvTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySlangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySlangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation always uses attachToRoot false, so inflate returns the layout root; attaching
    // happens in the next step when requested.
    View root = inflater.inflate(R.layout.activity_slang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySlangBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // A break leaves this labeled block and skips the return, so only the throw after it runs. For
    // example, a layout lacking progress_text reports progress_text even if tv_title is also
    // absent.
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

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new ActivitySlangBinding((LinearLayout) rootView, ivBack, ivMore, progressText, tvTitle, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
