package com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Continuation for checkAndSubmit; it holds the suspended state between resumptions.
 */
public final class CustomReadEditorViewModelContinuation extends w8.c_2 {

  public CustomReadEditorViewModelContinuation(CustomReadEditorViewModel a, v8.e_2<? super CustomReadEditorViewModelContinuation> v) {
    super((v8.e_2) v);
    this.this$0 = a;
  }

  @Override
  @Nullable
  public final Object invokeSuspend(@NotNull Object a) {
    this.result = a;
    this.label |= Integer.MIN_VALUE;
    // checkAndSubmit is resumed with a null text argument; the value it needs comes from the
    // saved continuation state.
    return this.this$0.checkAndSubmit(null, this);
  }

  Object L$0;
  int label;
  final CustomReadEditorViewModel this$0;

  Object result;
}
