/*
 * Inflates the reading layout and binds its twenty required views, three of which are included
 * layouts wrapped in their own binding classes. Control runs from inflate to bind to the
 * constructor. bind looks up each id below the root in a fixed order and binds each include as
 * soon as its root is found. It stops at the first missing id with a NullPointerException naming
 * it. Instances hold only final references; apart from the static factories, getRoot is their only
 * method.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.widget.calendarview.CalendarLayout;
import com.dorrinia.tantalk.core.widget.calendarview.CalendarView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for R.layout.activity_am_reading.
 */
public final class ActivityAmReadingBinding implements ViewBinding {
  /**
   * The inflated root. bind casts it to LinearLayout only after every child lookup has succeeded.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared first among the views but taken last by the constructor and looked up last in bind,
   * so a direct constructor call must pass it at the end.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final Button buttonAction;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final Button buttonRecord;

  @NonNull
  public final Button buttonSetting;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CardView cvStartReadingAlong;

  /**
   * Binding over the included daily-sentence layout; its own views are reached through it, not
   * through this class.
   */
  @NonNull
  public final LayoutDailySentenceBinding dailySentenceL;

  @NonNull
  public final ExtendedFloatingActionButton fabNewRecord;

  /**
   * Kept as a plain View, so no widget-specific API is available without a cast.
   */
  @NonNull
  public final View footer;

  /**
   * Named header but typed CalendarLayout, and the cast to that type happens at the lookup
   * assignment in bind.
   */
  @NonNull
  public final CalendarLayout header;

  /**
   * Binding for the included placeholder layout, created by PlaceHolderBinding.bind inside this
   * class's bind.
   */
  @NonNull
  public final PlaceHolderBinding placeholderReading;

  @NonNull
  public final LayoutReasoningDetailBinding reasoningDetailSection;

  @NonNull
  public final RadioGroup rgOrder;

  @NonNull
  public final TabLayout tabLayoutReading;

  @NonNull
  public final TextView textMonth;

  @NonNull
  public final ViewPager2 viewPager2Reading;

  /**
   * Parameter order follows bind's lookup order, with scrollView appended last. Values are stored
   * without checks despite the NonNull annotations.
   */
  public ActivityAmReadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowLeft, @NonNull ImageView arrowRight, @NonNull Button buttonAction, @NonNull Button buttonBack, @NonNull Button buttonClose, @NonNull Button buttonRecord, @NonNull Button buttonSetting, @NonNull CalendarView calendarView, @NonNull CardView cvStartReadingAlong, @NonNull LayoutDailySentenceBinding dailySentenceL, @NonNull ExtendedFloatingActionButton fabNewRecord, @NonNull View footer, @NonNull CalendarLayout header, @NonNull PlaceHolderBinding placeholderReading, @NonNull LayoutReasoningDetailBinding reasoningDetailSection, @NonNull RadioGroup rgOrder, @NonNull TabLayout tabLayoutReading, @NonNull TextView textMonth, @NonNull ViewPager2 viewPager2Reading, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.buttonAction = buttonAction;
    this.buttonBack = buttonBack;
    this.buttonClose = buttonClose;
    this.buttonRecord = buttonRecord;
    this.buttonSetting = buttonSetting;
    this.calendarView = calendarView;
    this.cvStartReadingAlong = cvStartReadingAlong;
    this.dailySentenceL = dailySentenceL;
    this.fabNewRecord = fabNewRecord;
    this.footer = footer;
    this.header = header;
    this.placeholderReading = placeholderReading;
    this.reasoningDetailSection = reasoningDetailSection;
    this.rgOrder = rgOrder;
    this.tabLayoutReading = tabLayoutReading;
    this.textMonth = textMonth;
    this.viewPager2Reading = viewPager2Reading;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned detached and without LayoutParams
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmReadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done by the addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_am_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmReadingBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.arrow_left;
      // findChildViewById is generic, so this assignment casts to ImageView. A view of another
      // class under this id throws ClassCastException here rather than breaking to the error path.
      ImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.button_action;
      Button buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.button_back;
      Button buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_close;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_record;
      Button buttonRecord = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecord == null) {
        break missingId;
      }

      id = R.id.button_setting;
      Button buttonSetting = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetting == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cv_start_reading_along;
      CardView cvStartReadingAlong = ViewBindings.findChildViewById(rootView, id);
      if (cvStartReadingAlong == null) {
        break missingId;
      }

      id = R.id.daily_sentence_l;
      View dailySentenceL = ViewBindings.findChildViewById(rootView, id);
      if (dailySentenceL == null) {
        break missingId;
      }
      // Bound at once, before fab_new_record is checked. Any exception from the nested bind
      // escapes, and the remaining lookups never run.
      LayoutDailySentenceBinding binding_dailySentenceL = LayoutDailySentenceBinding.bind(dailySentenceL);

      id = R.id.fab_new_record;
      ExtendedFloatingActionButton fabNewRecord = ViewBindings.findChildViewById(rootView, id);
      if (fabNewRecord == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      CalendarLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.placeholder_reading;
      View placeholderReading = ViewBindings.findChildViewById(rootView, id);
      if (placeholderReading == null) {
        break missingId;
      }
      // Same pattern as the daily sentence: a failure inside PlaceHolderBinding.bind ends this
      // bind with that exception, not with this method's message.
      PlaceHolderBinding binding_placeholderReading = PlaceHolderBinding.bind(placeholderReading);

      id = R.id.reasoning_detail_section;
      View reasoningDetailSection = ViewBindings.findChildViewById(rootView, id);
      if (reasoningDetailSection == null) {
        break missingId;
      }
      LayoutReasoningDetailBinding binding_reasoningDetailSection = LayoutReasoningDetailBinding.bind(reasoningDetailSection);

      id = R.id.rg_order;
      RadioGroup rgOrder = ViewBindings.findChildViewById(rootView, id);
      if (rgOrder == null) {
        break missingId;
      }

      id = R.id.tab_layout_reading;
      TabLayout tabLayoutReading = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutReading == null) {
        break missingId;
      }

      id = R.id.text_month;
      TextView textMonth = ViewBindings.findChildViewById(rootView, id);
      if (textMonth == null) {
        break missingId;
      }

      id = R.id.view_pager2_reading;
      ViewPager2 viewPager2Reading = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2Reading == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The last lookup; only after it succeeds is the binding built.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the field order: the root is cast to
      // LinearLayout here and scrollView goes at the end.
      return new ActivityAmReadingBinding((LinearLayout) rootView, arrowLeft, arrowRight, buttonAction, buttonBack, buttonClose, buttonRecord, buttonSetting, calendarView, cvStartReadingAlong, binding_dailySentenceL, fabNewRecord, footer, header, binding_placeholderReading, binding_reasoningDetailSection, rgOrder, tabLayoutReading, textMonth, viewPager2Reading, scrollView);
    }
    // For example, a layout lacking scroll_view arrives here with id set to R.id.scroll_view,
    // giving a message that ends in id/scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
