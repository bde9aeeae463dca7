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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.widget.calendarview.CalendarLayout;
import com.dorrinia.tantalk.core.widget.calendarview.CalendarView;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for R.layout.activity_reading.
 */
public final class ActivityReadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btStartReadingAlong;

  @NonNull
  public final Button btSwitchOrder;

  @NonNull
  public final Button btToday;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CardView cvLikesUsers;

  @NonNull
  public final CardView cvReadingDetail;

  @NonNull
  public final CardView cvReadingSentence;

  @NonNull
  public final CardView cvStartReadingAlong;

  @NonNull
  public final View expandCollapseBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final PlaceHolderBinding placeHolder;

  @NonNull
  public final RecyclerView rvScore;

  @NonNull
  public final RecyclerView rvScoreBar;

  @NonNull
  public final TabLayout tabLayoutReading;

  @NonNull
  public final TextView tvDetailExpandCollapse;

  @NonNull
  public final TextView tvDetailExplain;

  @NonNull
  public final TextView tvDetailExplanation;

  @NonNull
  public final TextView tvDetailMine;

  @NonNull
  public final TextView tvDetailReRead;

  @NonNull
  public final TextView tvDetailSentence;

  @NonNull
  public final TextView tvExpandCollapse;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvExplanation;

  @NonNull
  public final TextView tvLikesUser;

  @NonNull
  public final TextView tvLikesUserNum;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvYearMonth;

  @NonNull
  public final ViewPager2 viewPager2Reading;

  public ActivityReadingBinding(@NonNull LinearLayout rootView, @NonNull Button btStartReadingAlong, @NonNull Button btSwitchOrder, @NonNull Button btToday, @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView, @NonNull CardView cvLikesUsers, @NonNull CardView cvReadingDetail, @NonNull CardView cvReadingSentence, @NonNull CardView cvStartReadingAlong, @NonNull View expandCollapseBar, @NonNull ImageView ivBack, @NonNull ImageView ivLast, @NonNull ImageView ivNext, @NonNull ImageView ivRecord, @NonNull PlaceHolderBinding placeHolder, @NonNull RecyclerView rvScore, @NonNull RecyclerView rvScoreBar, @NonNull TabLayout tabLayoutReading, @NonNull TextView tvDetailExpandCollapse, @NonNull TextView tvDetailExplain, @NonNull TextView tvDetailExplanation, @NonNull TextView tvDetailMine, @NonNull TextView tvDetailReRead, @NonNull TextView tvDetailSentence, @NonNull TextView tvExpandCollapse, @NonNull TextView tvExplain, @NonNull TextView tvExplanation, @NonNull TextView tvLikesUser, @NonNull TextView tvLikesUserNum, @NonNull TextView tvScore, @NonNull TextView tvSentence, @NonNull TextView tvYearMonth, @NonNull ViewPager2 viewPager2Reading) {
    this.rootView = rootView;
    this.btStartReadingAlong = btStartReadingAlong;
    this.btSwitchOrder = btSwitchOrder;
    this.btToday = btToday;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.cvLikesUsers = cvLikesUsers;
    this.cvReadingDetail = cvReadingDetail;
    this.cvReadingSentence = cvReadingSentence;
    this.cvStartReadingAlong = cvStartReadingAlong;
    this.expandCollapseBar = expandCollapseBar;
    this.ivBack = ivBack;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.ivRecord = ivRecord;
    this.placeHolder = placeHolder;
    this.rvScore = rvScore;
    this.rvScoreBar = rvScoreBar;
    this.tabLayoutReading = tabLayoutReading;
    this.tvDetailExpandCollapse = tvDetailExpandCollapse;
    this.tvDetailExplain = tvDetailExplain;
    this.tvDetailExplanation = tvDetailExplanation;
    this.tvDetailMine = tvDetailMine;
    this.tvDetailReRead = tvDetailReRead;
    this.tvDetailSentence = tvDetailSentence;
    this.tvExpandCollapse = tvExpandCollapse;
    this.tvExplain = tvExplain;
    this.tvExplanation = tvExplanation;
    this.tvLikesUser = tvLikesUser;
    this.tvLikesUserNum = tvLikesUserNum;
    this.tvScore = tvScore;
    this.tvSentence = tvSentence;
    this.tvYearMonth = tvYearMonth;
    this.viewPager2Reading = viewPager2Reading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadingBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.bt_start_reading_along;
      Button btStartReadingAlong = ViewBindings.findChildViewById(rootView, id);
      if (btStartReadingAlong == null) {
        break missingId;
      }

      id = R.id.bt_switch_order;
      Button btSwitchOrder = ViewBindings.findChildViewById(rootView, id);
      if (btSwitchOrder == null) {
        break missingId;
      }

      id = R.id.bt_today;
      Button btToday = ViewBindings.findChildViewById(rootView, id);
      if (btToday == null) {
        break missingId;
      }

      id = R.id.calendar_layout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cv_likes_users;
      CardView cvLikesUsers = ViewBindings.findChildViewById(rootView, id);
      if (cvLikesUsers == null) {
        break missingId;
      }

      id = R.id.cv_reading_detail;
      CardView cvReadingDetail = ViewBindings.findChildViewById(rootView, id);
      if (cvReadingDetail == null) {
        break missingId;
      }

      id = R.id.cv_reading_sentence;
      CardView cvReadingSentence = ViewBindings.findChildViewById(rootView, id);
      if (cvReadingSentence == null) {
        break missingId;
      }

      id = R.id.cv_start_reading_along;
      CardView cvStartReadingAlong = ViewBindings.findChildViewById(rootView, id);
      if (cvStartReadingAlong == null) {
        break missingId;
      }

      id = R.id.expand_collapse_bar;
      View expandCollapseBar = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_last;
      ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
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

      id = R.id.tab_layout_reading;
      TabLayout tabLayoutReading = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutReading == null) {
        break missingId;
      }

      id = R.id.tv_detail_expand_collapse;
      TextView tvDetailExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailExpandCollapse == null) {
        break missingId;
      }

      id = R.id.tv_detail_explain;
      TextView tvDetailExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailExplain == null) {
        break missingId;
      }

      id = R.id.tv_detail_explanation;
      TextView tvDetailExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailExplanation == null) {
        break missingId;
      }

      id = R.id.tv_detail_mine;
      TextView tvDetailMine = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailMine == null) {
        break missingId;
      }

      id = R.id.tv_detail_re_read;
      TextView tvDetailReRead = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailReRead == null) {
        break missingId;
      }

      id = R.id.tv_detail_sentence;
      TextView tvDetailSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailSentence == null) {
        break missingId;
      }

      id = R.id.tv_expand_collapse;
      TextView tvExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandCollapse == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_explanation;
      TextView tvExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanation == null) {
        break missingId;
      }

      id = R.id.tv_likes_user;
      TextView tvLikesUser = ViewBindings.findChildViewById(rootView, id);
      if (tvLikesUser == null) {
        break missingId;
      }

      id = R.id.tv_likes_user_num;
      TextView tvLikesUserNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikesUserNum == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tv_year_month;
      TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      id = R.id.view_pager2_reading;
      ViewPager2 viewPager2Reading = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2Reading == null) {
        break missingId;
      }

      return new ActivityReadingBinding((LinearLayout) rootView, btStartReadingAlong, btSwitchOrder, btToday, calendarLayout, calendarView, cvLikesUsers, cvReadingDetail, cvReadingSentence, cvStartReadingAlong, expandCollapseBar, ivBack, ivLast, ivNext, ivRecord, binding_placeHolder, rvScore, rvScoreBar, tabLayoutReading, tvDetailExpandCollapse, tvDetailExplain, tvDetailExplanation, tvDetailMine, tvDetailReRead, tvDetailSentence, tvExpandCollapse, tvExplain, tvExplanation, tvLikesUser, tvLikesUserNum, tvScore, tvSentence, tvYearMonth, viewPager2Reading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
