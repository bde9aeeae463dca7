/*
 * Handles two clicks in the custom read editor activity. Code 0 hands over to handleBackPress. Any
 * other code hides the soft keyboard and then launches ValidatePracticeCoroutine on the activity's
 * view model through BaseUtils.launch.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor;

import android.view.View;

import com.dorrinia.tantalk.core.base.BaseUtils;

public final class CustomReadEditorClickListener implements View.OnClickListener {

  @Override
  public final void onClick(View v) {
    int i = this.action;
    CustomReadEditorActivity editorActivity = this.editorActivity;
    switch (i) {
      case 0:
        editorActivity.handleBackPress();
        return;
      default:
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(editorActivity);
        // The cast requires getViewModel to return a CustomReadEditorViewModel; any other type
        // throws ClassCastException.
        CustomReadEditorViewModel viewModel = (CustomReadEditorViewModel) editorActivity.getViewModel();
        BaseUtils.launch(viewModel, new ValidatePracticeCoroutine(viewModel, null));
        return;
    }
  }

  public CustomReadEditorClickListener(CustomReadEditorActivity a, int v) {
    this.action = v;
    this.editorActivity = a;
  }

  public final int action;
  public final CustomReadEditorActivity editorActivity;
}
