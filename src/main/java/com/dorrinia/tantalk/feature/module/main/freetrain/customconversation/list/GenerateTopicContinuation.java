/*
 * Keeps the suspended state of CustomConversationRemoteSource.generateTopic. invokeSuspend stores
 * the resumed value, marks the frame and re-enters generateTopic with itself so label and result
 * carry over.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import continuation.ContinuationImpl;
import coroutines.Continuation;

public final class GenerateTopicContinuation extends Continuation {
  int label;
  Object result;
  /**
   * The remote source whose generateTopic is suspended here; set once.
   */
  final CustomConversationRemoteSource this$0;

  public GenerateTopicContinuation(CustomConversationRemoteSource customConversationRemoteSource, ContinuationImpl<? super GenerateTopicContinuation> continuationImpl) {
    super(continuationImpl);
    this.this$0 = customConversationRemoteSource;
  }

  @Override // coroutines.Continuation
  @Nullable
  public final Object invokeSuspend(@NotNull Object obj) {
    this.result = obj;
    // Sign bit marks this frame as resumed.
    this.label |= Integer.MIN_VALUE;
    // Whatever generateTopic returns goes straight back to the resumer.
    return this.this$0.generateTopic(null, this);
  }
}
