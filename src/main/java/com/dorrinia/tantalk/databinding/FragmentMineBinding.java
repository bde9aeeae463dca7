/*
 * Binds the fragment_mine layout. It inflates or receives the root view, finds twenty-six required
 * child views by id, and keeps them as typed public final fields beside a ConstraintLayout root.
 * The inflate overloads only create the view tree and delegate to bind, so bind is the one place
 * where ids, types and order are checked. bind either returns a binding holding every view or
 * throws: any missing id stops construction with a NullPointerException naming that id.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding for R.layout.fragment_mine.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind fills it by casting the view it
   * is given to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btPlusState;

  @NonNull
  public final ConstraintLayout clLifetimeState;

  @NonNull
  public final ConstraintLayout clPlusState;

  @NonNull
  public final ConstraintLayout clPlusStateParent;

  @NonNull
  public final CardView cvDebug;

  @NonNull
  public final CardView cvExpired;

  @NonNull
  public final CardView cvUser;

  @NonNull
  public final FrameLayout flReadingCorrection;

  @NonNull
  public final FrameLayout flReadingReview;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivPlusStateMore;

  /**
   * Declared as TextView despite its prefix. bind assigns the found view to a TextView variable,
   * so a view of any other type under this id fails there with ClassCastException.
   */
  @NonNull
  public final TextView ivSetting;

  /**
   * Same typing rule as ivSetting: the view under iv_welfare must be a TextView or a subclass of
   * it.
   */
  @NonNull
  public final TextView ivWelfare;

  @NonNull
  public final LinearLayoutCompat llAbout;

  @NonNull
  public final LinearLayoutCompat llComplaint;

  @NonNull
  public final LinearLayoutCompat llHelpAndFeedback;

  @NonNull
  public final LinearLayoutCompat llMoreProducts;

  @NonNull
  public final RecyclerView rvAmCorr;

  @NonNull
  public final RecyclerView rvAmRev;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvNewVersionIsReady;

  @NonNull
  public final TextView tvPlusRemainingDays;

  @NonNull
  public final TextView tvPlusStateMessage;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final TextView tvVersion;

  /**
   * Arguments match by position. tvVersion comes before tvUserPhone here although the fields
   * declare them the other way round, so bind's call must keep this order or the two TextViews
   * would swap with no error.
   */
  public FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btPlusState, @NonNull ConstraintLayout clLifetimeState, @NonNull ConstraintLayout clPlusState, @NonNull ConstraintLayout clPlusStateParent, @NonNull CardView cvDebug, @NonNull CardView cvExpired, @NonNull CardView cvUser, @NonNull FrameLayout flReadingCorrection, @NonNull FrameLayout flReadingReview, @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivPlusStateMore, @NonNull TextView ivSetting, @NonNull TextView ivWelfare, @NonNull LinearLayoutCompat llAbout, @NonNull LinearLayoutCompat llComplaint, @NonNull LinearLayoutCompat llHelpAndFeedback, @NonNull LinearLayoutCompat llMoreProducts, @NonNull RecyclerView rvAmCorr, @NonNull RecyclerView rvAmRev, @NonNull TextView tvMine, @NonNull TextView tvNewVersionIsReady, @NonNull TextView tvPlusRemainingDays, @NonNull TextView tvPlusStateMessage, @NonNull TextView tvUserName, @NonNull TextView tvVersion, @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.btPlusState = btPlusState;
    this.clLifetimeState = clLifetimeState;
    this.clPlusState = clPlusState;
    this.clPlusStateParent = clPlusStateParent;
    this.cvDebug = cvDebug;
    this.cvExpired = cvExpired;
    this.cvUser = cvUser;
    this.flReadingCorrection = flReadingCorrection;
    this.flReadingReview = flReadingReview;
    this.ivAvatar = ivAvatar;
    this.ivPlusStateMore = ivPlusStateMore;
    this.ivSetting = ivSetting;
    this.ivWelfare = ivWelfare;
    this.llAbout = llAbout;
    this.llComplaint = llComplaint;
    this.llHelpAndFeedback = llHelpAndFeedback;
    this.llMoreProducts = llMoreProducts;
    this.rvAmCorr = rvAmCorr;
    this.rvAmRev = rvAmRev;
    this.tvMine = tvMine;
    this.tvNewVersionIsReady = tvNewVersionIsReady;
    this.tvPlusRemainingDays = tvPlusRemainingDays;
    this.tvPlusStateMessage = tvPlusStateMessage;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
    // layout-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent instead of
    // this layout's root. The parent is still passed so the root's layout params are generated for
    // it.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation; parent must be non-null in this branch or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // The labeled block gives every failed lookup one shared exit: break skips the constructor
    // call and reaches the throw with id still set to the lookup that failed.
    missingId: {
      // Lookups run in a fixed order, so when several ids are missing the exception names the
      // earliest one. For example, a layout lacking both cv_user and tv_version reports cv_user.
      id = R.id.bt_plus_state;
      MaterialButton btPlusState = ViewBindings.findChildViewById(rootView, id);
      if (btPlusState == null) {
        break missingId;
      }

      id = R.id.cl_lifetime_state;
      ConstraintLayout clLifetimeState = ViewBindings.findChildViewById(rootView, id);
      if (clLifetimeState == null) {
        break missingId;
      }

      id = R.id.cl_plus_state;
      ConstraintLayout clPlusState = ViewBindings.findChildViewById(rootView, id);
      if (clPlusState == null) {
        break missingId;
      }

      id = R.id.cl_plus_state_parent;
      ConstraintLayout clPlusStateParent = ViewBindings.findChildViewById(rootView, id);
      if (clPlusStateParent == null) {
        break missingId;
      }

      id = R.id.cv_debug;
      CardView cvDebug = ViewBindings.findChildViewById(rootView, id);
      if (cvDebug == null) {
        break missingId;
      }

      id = R.id.cv_expired;
      CardView cvExpired = ViewBindings.findChildViewById(rootView, id);
      if (cvExpired == null) {
        break missingId;
      }

      id = R.id.cv_user;
      CardView cvUser = ViewBindings.findChildViewById(rootView, id);
      if (cvUser == null) {
        break missingId;
      }

      id = R.id.fl_reading_correction;
      FrameLayout flReadingCorrection = ViewBindings.findChildViewById(rootView, id);
      if (flReadingCorrection == null) {
        break missingId;
      }

      id = R.id.fl_reading_review;
      FrameLayout flReadingReview = ViewBindings.findChildViewById(rootView, id);
      if (flReadingReview == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_plus_state_more;
      ImageView ivPlusStateMore = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusStateMore == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      TextView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_welfare;
      TextView ivWelfare = ViewBindings.findChildViewById(rootView, id);
      if (ivWelfare == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayoutCompat llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_complaint;
      LinearLayoutCompat llComplaint = ViewBindings.findChildViewById(rootView, id);
      if (llComplaint == null) {
        break missingId;
      }

      id = R.id.ll_help_and_feedback;
      LinearLayoutCompat llHelpAndFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llHelpAndFeedback == null) {
        break missingId;
      }

      id = R.id.ll_more_products;
      LinearLayoutCompat llMoreProducts = ViewBindings.findChildViewById(rootView, id);
      if (llMoreProducts == null) {
        break missingId;
      }

      id = R.id.rv_am_corr;
      RecyclerView rvAmCorr = ViewBindings.findChildViewById(rootView, id);
      if (rvAmCorr == null) {
        break missingId;
      }

      id = R.id.rv_am_rev;
      RecyclerView rvAmRev = ViewBindings.findChildViewById(rootView, id);
      if (rvAmRev == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_new_version_is_ready;
      TextView tvNewVersionIsReady = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersionIsReady == null) {
        break missingId;
      }

      id = R.id.tv_plus_remaining_days;
      TextView tvPlusRemainingDays = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusRemainingDays == null) {
        break missingId;
      }

      id = R.id.tv_plus_state_message;
      TextView tvPlusStateMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusStateMessage == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // tv_version is looked up before tv_user_phone, matching the constructor's parameter order
      // rather than the field order.
      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here after all child lookups have succeeded.
      return new FragmentMineBinding((ConstraintLayout) rootView, btPlusState, clLifetimeState, clPlusState, clPlusStateParent, cvDebug, cvExpired, cvUser, flReadingCorrection, flReadingReview, ivAvatar, ivPlusStateMore, ivSetting, ivWelfare, llAbout, llComplaint, llHelpAndFeedback, llMoreProducts, rvAmCorr, rvAmRev, tvMine, tvNewVersionIsReady, tvPlusRemainingDays, tvPlusStateMessage, tvUserName, tvVersion, tvUserPhone);
    }
    // Turns the failing int id into its resource name, e.g. com.dorrinia.tantalk:id/tv_user_phone,
    // so the message names the view. It is reported as a NullPointerException, not as a resource
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
