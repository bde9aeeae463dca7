/*
 * Wraps the report list layout: a placeholder section, a RecyclerView for report rows and a
 * toolbar, each reachable as a final field. inflate creates the tree from the layout resource and
 * hands it to bind; bind can also wrap a tree inflated elsewhere. Lookups run in the order
 * placeholder, list, toolbar. The first id not found ends binding with a NullPointerException
 * naming that id. Both included layouts become nested bindings rather than bare views.
 */
package com.dorrinia.tantalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorrinia.tantalk.R;

/**
 * View binding for R.layout.activity_report_list.
 */
public final class ActivityReportListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PlaceHolderBinding placeHolder;

  @NonNull
  public final RecyclerView rvTalkReport;

  /**
   * Nested binding for the included toolbar layout, built by ToolbarBinding.bind from the view
   * with id toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  public ActivityReportListBinding(@NonNull LinearLayout rootView, @NonNull PlaceHolderBinding placeHolder, @NonNull RecyclerView rvTalkReport, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.placeHolder = placeHolder;
    this.rvTalkReport = rvTalkReport;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportListBinding bind(@NonNull View rootView) {
    // id names the view looked up last, so a failure reports the missing one.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw below. If both rv_talk_report and toolbar are absent, only rv_talk_report is reported,
    // because it is checked first.
    missingId: {
      id = R.id.place_holder;
      View placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }
      PlaceHolderBinding binding_placeHolder = PlaceHolderBinding.bind(placeHolder);

      id = R.id.rv_talk_report;
      RecyclerView rvTalkReport = ViewBindings.findChildViewById(rootView, id);
      if (rvTalkReport == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast assumes the layout's root is a LinearLayout. Any other root type fails here with
      // a ClassCastException, after every lookup has already succeeded.
      return new ActivityReportListBinding((LinearLayout) rootView, binding_placeHolder, rvTalkReport, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
