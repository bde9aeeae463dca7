package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dorrinia.tantalk.R$color;
import com.dorrinia.tantalk.R$string;
import com.dorrinia.tantalk.model.TextColor;
import ui.dialog.AlertDialogBuilder;

/**
 * Listener keyed by action: 0 confirms clearing, 1 closes, 2 exports after login, any other value
 * exports only when the view model allows it.
 */
public final class ExportCustomReadClickListener implements View.OnClickListener {

  @Override
  public final void onClick(View v) {
    int i = this.action;
    ExportCustomReadFragment exportCustomReadFragment = this.exportFragment;
    switch (i) {
      case 0:
        FragmentActivity activity = exportCustomReadFragment.getActivity();
        if (activity == null) {
          return;
        }
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
        alertDialogBuilder.setMessage(exportCustomReadFragment.getString(R$string.label_clean_up_current_list_reading_data_tips));
        alertDialogBuilder.setPositiveButton(R$string.label_cleanup,
            new TextColor.IntColor(com.blankj.utilcode.util.j_2.h(R$color.error)),
            new ExportCustomReadConfirmCallback(exportCustomReadFragment, 1));
        alertDialogBuilder.setNegativeButton(R$string.label_cancel, null, null);
        alertDialogBuilder.create().show();
        return;
      case 1:
        exportCustomReadFragment.dismiss();
        return;
      case 2:
        // The login-gated action is queued before dismissing, so it is handed over while the
        // fragment is still attached.
        exportCustomReadFragment.runIfLoggedIn(new ExportDialogAction(exportCustomReadFragment, 1));
        exportCustomReadFragment.dismiss();
        return;
      default:
        // When the check fails, a message asking the user to read first is shown and the export is
        // not started.
        if (!exportCustomReadFragment.getViewModel().hasAtMostOneUnscored()) {
          Context context = exportCustomReadFragment.getContext();
          if (context == null) {
            return;
          }
          org.slf4j.helpers.f_2.q(context, exportCustomReadFragment.getString(R$string.label_please_start_reading_first));
          return;
        }
        exportCustomReadFragment.runIfLoggedIn(new ExportDialogAction(exportCustomReadFragment, 2));
        exportCustomReadFragment.dismiss();
        return;
    }
  }

  public ExportCustomReadClickListener(ExportCustomReadFragment a, int v) {
    this.action = v;
    this.exportFragment = a;
  }

  public final int action;
  public final ExportCustomReadFragment exportFragment;
}
