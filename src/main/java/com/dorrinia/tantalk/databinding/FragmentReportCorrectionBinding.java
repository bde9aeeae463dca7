/*
 * Binds the report-correction layout, a LinearLayout root with two buttons, exposed as final
 * fields. inflate builds the layout and calls bind, while bind checks bt_cancel and then
 * bt_report. It throws a NullPointerException naming the first one that is missing.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.fragment_report_correction.
 */
public final class FragmentReportCorrectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btReport;

  /**
   * Both parameters are Buttons, so swapping btCancel and btReport here or in bind compiles but
   * wires each field to the other button.
   */
  public FragmentReportCorrectionBinding(@NonNull LinearLayout rootView, @NonNull Button btCancel, @NonNull Button btReport) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btReport = btReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportCorrectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation, so that the root itself is returned. Attaching happens
    // below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_report_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportCorrectionBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    missingId: {
      // findChildViewById searches below rootView and yields null when no child has this id, which
      // sends control to the error path.
      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_report;
      Button btReport = ViewBindings.findChildViewById(rootView, id);
      if (btReport == null) {
        break missingId;
      }

      // Reached only when both buttons exist. The cast fails with ClassCastException if the layout
      // root is not a LinearLayout.
      return new FragmentReportCorrectionBinding((LinearLayout) rootView, btCancel, btReport);
    }
    // Converts the failing id into its resource name, for example
    // com.dorrinia.tantalk:id/bt_report when only the second lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
