package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.fragment_mine.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAboutUs;

  @NonNull
  public final LinearLayout layoutBoardConversation;

  @NonNull
  public final LinearLayout layoutBoardEmotion;

  @NonNull
  public final LinearLayout layoutBoardExpression;

  @NonNull
  public final LinearLayout layoutContest;

  @NonNull
  public final LinearLayout layoutModelSwitch;

  @NonNull
  public final LinearLayout layoutPrivacyPolicy;

  @NonNull
  public final LinearLayout layoutPrivilege;

  @NonNull
  public final LinearLayout layoutShareBoard;

  @NonNull
  public final LinearLayout layoutShareFriend;

  @NonNull
  public final LinearLayout layoutStatistics;

  @NonNull
  public final LinearLayout layoutThirdPartySharing;

  @NonNull
  public final LinearLayout layoutTrainingRecord;

  @NonNull
  public final LinearLayout layoutUserAgreement;

  @NonNull
  public final RecyclerView rvPrimaryStatistics;

  @NonNull
  public final RecyclerView rvSecondaryStatistics;

  @NonNull
  public final TextView tvVersion;

  public FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutAboutUs, @NonNull LinearLayout layoutBoardConversation, @NonNull LinearLayout layoutBoardEmotion, @NonNull LinearLayout layoutBoardExpression, @NonNull LinearLayout layoutContest, @NonNull LinearLayout layoutModelSwitch, @NonNull LinearLayout layoutPrivacyPolicy, @NonNull LinearLayout layoutPrivilege, @NonNull LinearLayout layoutShareBoard, @NonNull LinearLayout layoutShareFriend, @NonNull LinearLayout layoutStatistics, @NonNull LinearLayout layoutThirdPartySharing, @NonNull LinearLayout layoutTrainingRecord, @NonNull LinearLayout layoutUserAgreement, @NonNull RecyclerView rvPrimaryStatistics, @NonNull RecyclerView rvSecondaryStatistics, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.layoutAboutUs = layoutAboutUs;
    this.layoutBoardConversation = layoutBoardConversation;
    this.layoutBoardEmotion = layoutBoardEmotion;
    this.layoutBoardExpression = layoutBoardExpression;
    this.layoutContest = layoutContest;
    this.layoutModelSwitch = layoutModelSwitch;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.layoutPrivilege = layoutPrivilege;
    this.layoutShareBoard = layoutShareBoard;
    this.layoutShareFriend = layoutShareFriend;
    this.layoutStatistics = layoutStatistics;
    this.layoutThirdPartySharing = layoutThirdPartySharing;
    this.layoutTrainingRecord = layoutTrainingRecord;
    this.layoutUserAgreement = layoutUserAgreement;
    this.rvPrimaryStatistics = rvPrimaryStatistics;
    this.rvSecondaryStatistics = rvSecondaryStatistics;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.layout_about_us;
      LinearLayout layoutAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutAboutUs == null) {
        break missingId;
      }

      id = R.id.layout_board_conversation;
      LinearLayout layoutBoardConversation = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoardConversation == null) {
        break missingId;
      }

      id = R.id.layout_board_emotion;
      LinearLayout layoutBoardEmotion = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoardEmotion == null) {
        break missingId;
      }

      id = R.id.layout_board_expression;
      LinearLayout layoutBoardExpression = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoardExpression == null) {
        break missingId;
      }

      id = R.id.layout_contest;
      LinearLayout layoutContest = ViewBindings.findChildViewById(rootView, id);
      if (layoutContest == null) {
        break missingId;
      }

      id = R.id.layout_model_switch;
      LinearLayout layoutModelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutModelSwitch == null) {
        break missingId;
      }

      id = R.id.layout_privacy_policy;
      LinearLayout layoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.layout_privilege;
      LinearLayout layoutPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivilege == null) {
        break missingId;
      }

      id = R.id.layout_share_board;
      LinearLayout layoutShareBoard = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareBoard == null) {
        break missingId;
      }

      id = R.id.layout_share_friend;
      LinearLayout layoutShareFriend = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareFriend == null) {
        break missingId;
      }

      id = R.id.layout_statistics;
      LinearLayout layoutStatistics = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatistics == null) {
        break missingId;
      }

      id = R.id.layout_third_party_sharing;
      LinearLayout layoutThirdPartySharing = ViewBindings.findChildViewById(rootView, id);
      if (layoutThirdPartySharing == null) {
        break missingId;
      }

      id = R.id.layout_training_record;
      LinearLayout layoutTrainingRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrainingRecord == null) {
        break missingId;
      }

      id = R.id.layout_user_agreement;
      LinearLayout layoutUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserAgreement == null) {
        break missingId;
      }

      id = R.id.rv_primary_statistics;
      RecyclerView rvPrimaryStatistics = ViewBindings.findChildViewById(rootView, id);
      if (rvPrimaryStatistics == null) {
        break missingId;
      }

      id = R.id.rv_secondary_statistics;
      RecyclerView rvSecondaryStatistics = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondaryStatistics == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new FragmentMineBinding((LinearLayout) rootView, layoutAboutUs, layoutBoardConversation, layoutBoardEmotion, layoutBoardExpression, layoutContest, layoutModelSwitch, layoutPrivacyPolicy, layoutPrivilege, layoutShareBoard, layoutShareFriend, layoutStatistics, layoutThirdPartySharing, layoutTrainingRecord, layoutUserAgreement, rvPrimaryStatistics, rvSecondaryStatistics, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
