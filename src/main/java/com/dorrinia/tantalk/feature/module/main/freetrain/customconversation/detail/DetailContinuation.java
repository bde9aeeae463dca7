/*
 * Keeps DetailRepository.fetchDetail's suspended state in label and result. On resume it stores
 * the result, flags the frame and calls fetchDetail again with itself.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.detail;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import continuation.ContinuationImpl;
import coroutines.Continuation;

public final class DetailContinuation extends Continuation {
  int label;
  Object result;
  final DetailRepository this$0;

  public DetailContinuation(DetailRepository detailRepository, ContinuationImpl<? super DetailContinuation> continuationImpl) {
    // The passed continuation goes to the base class, which resumes it once fetchDetail finishes.
    super(continuationImpl);
    this.this$0 = detailRepository;
  }

  @Override // coroutines.Continuation
  @Nullable
  public final Object invokeSuspend(@NotNull Object obj) {
    this.result = obj;
    // Sign bit marks this frame as resumed.
    this.label |= Integer.MIN_VALUE;
    // Passes this frame back into fetchDetail so it can continue from the stored label and result.
    return this.this$0.fetchDetail(null, this);
  }
}
