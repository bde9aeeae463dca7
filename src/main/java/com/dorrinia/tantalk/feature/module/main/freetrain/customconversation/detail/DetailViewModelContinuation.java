/*
 * Keeps the suspended state of CustomConversationDetailViewModel.loadDetail between suspension
 * points. invokeSuspend stores the resumed value, sets the resumed flag and re-enters loadDetail
 * with this frame.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.detail;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import continuation.ContinuationImpl;
import coroutines.Continuation;

public final class DetailViewModelContinuation extends Continuation {
  int label;
  Object result;
  /**
   * The view model loadDetail runs on, passed explicitly because loadDetail is called in static
   * form.
   */
  final CustomConversationDetailViewModel this$0;

  public DetailViewModelContinuation(CustomConversationDetailViewModel customConversationDetailViewModel, ContinuationImpl<? super DetailViewModelContinuation> continuationImpl) {
    super(continuationImpl);
    this.this$0 = customConversationDetailViewModel;
  }

  @Override // coroutines.Continuation
  @Nullable
  public final Object invokeSuspend(@NotNull Object obj) {
    this.result = obj;
    // Sign bit marks this frame as resumed.
    this.label |= Integer.MIN_VALUE;
    // The returned value goes straight back to whoever resumed this frame.
    return CustomConversationDetailViewModel.loadDetail(this.this$0, this);
  }
}
