/*
 * Wraps the fragment_dialog_spoken_setting layout: a LinearLayout root holding a Button, an
 * ImageView, a RadioGroup and a TextView. inflate builds the tree and delegates to bind. bind
 * resolves the four children in a fixed order and either returns a fully populated binding or
 * throws a NullPointerException naming the first id it cannot find.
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.fragment_dialog_spoken_setting.
 */
public final class FragmentDialogSpokenSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnRescore;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioGroup rgDialect;

  @NonNull
  public final TextView tvEvaluationStandard;

  public FragmentDialogSpokenSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnRescore, @NonNull ImageView ivClose, @NonNull RadioGroup rgDialect, @NonNull TextView tvEvaluationStandard) {
    this.rootView = rootView;
    this.btnRescore = btnRescore;
    this.ivClose = ivClose;
    this.rgDialect = rgDialect;
    this.tvEvaluationStandard = tvEvaluationStandard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a detached root: there is no parent, so no parent-specific layout params are
   * applied.
   */
  @NonNull
  public static FragmentDialogSpokenSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSpokenSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent only to compute layout params; attaching is done by addView below,
    // so the returned view is always this layout's root, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_dialog_spoken_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run btn_rescore, iv_close, rg_dialect, tv_evaluation_standard; if both iv_close and
   * rg_dialect were absent, only iv_close would be reported, because the first break ends the
   * search.
   */
  @NonNull
  public static FragmentDialogSpokenSettingBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      id = R.id.btn_rescore;
      Button btnRescore = ViewBindings.findChildViewById(rootView, id);
      if (btnRescore == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rg_dialect;
      RadioGroup rgDialect = ViewBindings.findChildViewById(rootView, id);
      if (rgDialect == null) {
        break missingId;
      }

      id = R.id.tv_evaluation_standard;
      TextView tvEvaluationStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluationStandard == null) {
        break missingId;
      }

      return new FragmentDialogSpokenSettingBinding((LinearLayout) rootView, btnRescore, ivClose, rgDialect, tvEvaluationStandard);
    }
    // getResourceName turns the numeric id into its package:type/name string, for example one
    // ending in :id/iv_close, so the message points at the layout entry that must be restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
