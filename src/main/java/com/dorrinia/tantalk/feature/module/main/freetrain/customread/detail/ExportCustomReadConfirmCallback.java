/*
 * Runs the follow-up work after a confirmation in the export fragment, selected by the action
 * code. Code 0 starts ExportReadingWorkCoroutine. Code 1 dismisses the fragment and starts
 * ClearReadDataCoroutine. Any other code starts ExportOriginalPronunciationCoroutine. Each job is
 * launched on the fragment's view model through BaseUtils.launch.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail;

import com.dorrinia.tantalk.core.base.BaseUtils;
import q8.f0_2;

public final class ExportCustomReadConfirmCallback implements e9.l_2 {

  @Override
  public final Object invoke(Object v) {
    int i = this.action;
    // The argument is cast to Boolean before any branch runs, so an argument that is neither null
    // nor Boolean throws ClassCastException. Codes 0 and the default then replace it with the
    // fragment's scoreEnabled field, and code 1 does not use it.
    Boolean scoreEnabled = (Boolean) v;
    ExportCustomReadFragment exportCustomReadFragment;
    CustomReadDetailViewModel viewModel;
    switch (i) {
      case 0:
        exportCustomReadFragment = this.exportFragment;
        viewModel = exportCustomReadFragment.getViewModel();
        scoreEnabled = exportCustomReadFragment.scoreEnabled;
        BaseUtils.launch(viewModel, new ExportReadingWorkCoroutine(viewModel, scoreEnabled, null));
        return f0_2.a;
      case 1:
        exportCustomReadFragment = this.exportFragment;
        // The fragment is dismissed before the clear job is launched. The view model is then taken
        // from the same fragment object.
        exportCustomReadFragment.dismiss();
        viewModel = exportCustomReadFragment.getViewModel();
        BaseUtils.launch(viewModel, new ClearReadDataCoroutine(viewModel, null));
        return f0_2.a;
      default:
        exportCustomReadFragment = this.exportFragment;
        viewModel = exportCustomReadFragment.getViewModel();
        scoreEnabled = exportCustomReadFragment.scoreEnabled;
        BaseUtils.launch(viewModel, new ExportOriginalPronunciationCoroutine(viewModel, scoreEnabled, null));
        return f0_2.a;
    }
  }

  public ExportCustomReadConfirmCallback(ExportCustomReadFragment a, int v) {
    this.action = v;
    this.exportFragment = a;
  }

  public final int action;
  public final ExportCustomReadFragment exportFragment;
}
