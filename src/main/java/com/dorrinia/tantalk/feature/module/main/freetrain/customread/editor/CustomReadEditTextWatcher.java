package com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import kotlinx.coroutines.i0;
import kotlinx.coroutines.r0_2;

/**
 * Only onTextChanged reacts; the before and after callbacks and the private helpers do nothing.
 */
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
        p9.f_2 f = r0_2.a;
        // Both actions emit the practice on a new coroutine scope, so the emit is not cancelled
        // along with the fragment's lifecycle.
        i0.v(i0.b(n9.p_2.a), null, null, new EmitPracticeCoroutine(customReadEditFragment, null), 3);
        return;
      default:
        p9.f_2 f2 = r0_2.a;
        i0.v(i0.b(n9.p_2.a), null, null, new EmitPracticeCoroutine(customReadEditFragment, null), 3);
        // Action 1 also shows a view only while the text is not blank; whitespace alone hides it.
        customReadEditFragment.getBinding().b.setVisibility(!kotlin.text.n_2.T(String.valueOf(s)) ? View.VISIBLE : View.GONE);
        return;
    }
  }

  public CustomReadEditTextWatcher(CustomReadEditFragment a, int v) {
    this.action = v;
    this.editFragment = a;
  }

  public final int action;
  public final CustomReadEditFragment editFragment;
}
