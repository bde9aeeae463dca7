/*
 * Reacts to edits in the custom read edit fragment; all work happens in onTextChanged. On every
 * change it starts EmitPracticeCoroutine. For any code other than 0, it also shows the view from
 * getBinding().b only while the text is not blank. beforeTextChanged, afterTextChanged and the
 * four private helpers do nothing.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class CustomReadEditTextWatcher implements TextWatcher {

  private final void onSequenceEdited(CharSequence s, int start, int before, int count) {
  }

  private final void onSequenceReset(CharSequence s, int start, int before, int count) {
  }

  private final void onEditableChanged(Editable s) {
  }

  private final void onEditableReset(Editable s) {
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    int i = this.action;
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    int i = this.action;
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    int i = this.action;
    CustomReadEditFragment customReadEditFragment = this.editFragment;
    switch (i) {
      case 0:
        // A new CoroutineScope on the main dispatcher is made for every change, so each keystroke
        // launches its own job, started at once with CoroutineStart.DEFAULT.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitPracticeCoroutine(customReadEditFragment, null));
        return;
      default:
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitPracticeCoroutine(customReadEditFragment, null));
        // String.valueOf turns a null sequence into the text "null", which is not blank. For
        // example, "  " gives GONE and "a" gives VISIBLE.
        customReadEditFragment.getBinding().b.setVisibility(!StringsKt.isBlank(String.valueOf(s)) ? View.VISIBLE : View.GONE);
        return;
    }
  }

  /**
   * Codes other than 0 add the visibility update to the emit.
   */
  public CustomReadEditTextWatcher(CustomReadEditFragment a, int v) {
    this.action = v;
    this.editFragment = a;
  }

  public final int action;
  public final CustomReadEditFragment editFragment;
}
