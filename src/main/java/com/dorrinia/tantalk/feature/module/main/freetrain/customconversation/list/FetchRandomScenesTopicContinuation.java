/*
 * Keeps CustomConversationRemoteSource.fetchRandomScenesTopic's state across suspension.
 * invokeSuspend saves the resumed value, marks the frame resumed and calls the method again with
 * this frame.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import continuation.ContinuationImpl;
import coroutines.Continuation;

public final class FetchRandomScenesTopicContinuation extends Continuation {
  int label;
  Object result;
  /**
   * The remote source whose fetch resumes; fixed at construction.
   */
  final CustomConversationRemoteSource this$0;

  public FetchRandomScenesTopicContinuation(CustomConversationRemoteSource customConversationRemoteSource, ContinuationImpl<? super FetchRandomScenesTopicContinuation> continuationImpl) {
    super(continuationImpl);
    this.this$0 = customConversationRemoteSource;
  }

  @Override // coroutines.Continuation
  @Nullable
  public final Object invokeSuspend(@NotNull Object obj) {
    this.result = obj;
    // Sign bit marks this frame as resumed.
    this.label |= Integer.MIN_VALUE;
    // Whatever fetchRandomScenesTopic returns is passed straight up to the caller that resumed
    // this frame.
    return this.this$0.fetchRandomScenesTopic(this);
  }
}
