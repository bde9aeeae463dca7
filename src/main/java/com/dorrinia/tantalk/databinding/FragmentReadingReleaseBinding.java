package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dorrinia.tantalk.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * View binding for R.layout.fragment_reading_release.
 */
public final class FragmentReadingReleaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final View firstControl;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final CheckBox radioGroup;

  @NonNull
  public final Button recordButton;

  @NonNull
  public final View secondControl;

  @NonNull
  public final View thirdControl;

  @NonNull
  public final TextView titleText;

  public FragmentReadingReleaseBinding(@NonNull LinearLayout rootView, @NonNull Button backButton, @NonNull DotsIndicator dotsIndicator, @NonNull View firstControl, @NonNull Button nextButton, @NonNull ViewPager2 pager, @NonNull CheckBox radioGroup, @NonNull Button recordButton, @NonNull View secondControl, @NonNull View thirdControl, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.dotsIndicator = dotsIndicator;
    this.firstControl = firstControl;
    this.nextButton = nextButton;
    this.pager = pager;
    this.radioGroup = radioGroup;
    this.recordButton = recordButton;
    this.secondControl = secondControl;
    this.thirdControl = thirdControl;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadingReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadingReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reading_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadingReleaseBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.first_control;
      View firstControl = ViewBindings.findChildViewById(rootView, id);
      if (firstControl == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.radio_group;
      CheckBox radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.record_button;
      Button recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.second_control;
      View secondControl = ViewBindings.findChildViewById(rootView, id);
      if (secondControl == null) {
        break missingId;
      }

      id = R.id.third_control;
      View thirdControl = ViewBindings.findChildViewById(rootView, id);
      if (thirdControl == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentReadingReleaseBinding((LinearLayout) rootView, backButton, dotsIndicator, firstControl, nextButton, pager, radioGroup, recordButton, secondControl, thirdControl, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
