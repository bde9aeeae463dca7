/*
 * Keeps the suspended state of CustomReadDetailViewModel.loadSettings; when resumed, invokeSuspend
 * stores the incoming result and calls loadSettings again with this same object, so the call picks
 * up where it stopped.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CustomReadDetailViewModelContinuation extends w8.c_2 {

  public CustomReadDetailViewModelContinuation(CustomReadDetailViewModel a, v8.e_2<? super CustomReadDetailViewModelContinuation> v) {
    super((v8.e_2) v);
    this.this$0 = a;
  }

  @Override
  @Nullable
  public final Object invokeSuspend(@NotNull Object a) {
    this.result = a;
    // Setting the sign bit of label marks this call as a resume, so loadSettings carries on from
    // its saved state and does not start again from the beginning.
    this.label |= Integer.MIN_VALUE;
    return CustomReadDetailViewModel.loadSettings(this.this$0, this);
  }

  Object L$0;
  int label;
  final CustomReadDetailViewModel this$0;

  Object result;
}
