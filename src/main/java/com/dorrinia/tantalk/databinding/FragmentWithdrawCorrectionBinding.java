/*
 * Binds R.layout.fragment_withdraw_correction, whose LinearLayout root must contain b_cancel and
 * b_withdraw. Both fields are typed as plain View, so any view class under those ids is accepted
 * without a cast failure. inflate builds the tree and calls bind, which either returns the binding
 * or throws NullPointerException naming the first missing id.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.fragment_withdraw_correction.
 */
public final class FragmentWithdrawCorrectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bCancel;

  @NonNull
  public final View bWithdraw;

  public FragmentWithdrawCorrectionBinding(@NonNull LinearLayout rootView, @NonNull View bCancel, @NonNull View bWithdraw) {
    this.rootView = rootView;
    this.bCancel = bCancel;
    this.bWithdraw = bWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawCorrectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params during inflation. The root joins parent through addView,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_withdraw_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawCorrectionBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.b_cancel;
      View bCancel = ViewBindings.findChildViewById(rootView, id);
      if (bCancel == null) {
        break missingId;
      }

      id = R.id.b_withdraw;
      View bWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (bWithdraw == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentWithdrawCorrectionBinding((LinearLayout) rootView, bCancel, bWithdraw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the prefix plus the full resource name. For example, when only b_withdraw is
    // absent, the message ends in id/b_withdraw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
