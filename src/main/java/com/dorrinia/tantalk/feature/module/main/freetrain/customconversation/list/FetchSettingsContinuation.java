/*
 * Stores CustomConversationRemoteSource.fetchSettings's state while it is suspended. When resumed
 * it keeps the delivered value, sets the resumed flag and calls fetchSettings again with this
 * frame.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import continuation.ContinuationImpl;
import coroutines.Continuation;

public final class FetchSettingsContinuation extends Continuation {
  int label;
  Object result;
  /**
   * The remote source owning this call, assigned once in the constructor.
   */
  final CustomConversationRemoteSource this$0;

  public FetchSettingsContinuation(CustomConversationRemoteSource customConversationRemoteSource, ContinuationImpl<? super FetchSettingsContinuation> continuationImpl) {
    super(continuationImpl);
    this.this$0 = customConversationRemoteSource;
  }

  @Override // coroutines.Continuation
  @Nullable
  public final Object invokeSuspend(@NotNull Object obj) {
    this.result = obj;
    // Sign bit marks this frame as resumed.
    this.label |= Integer.MIN_VALUE;
    // fetchSettings takes only the continuation, so this frame is all the resumed call receives.
    return this.this$0.fetchSettings(this);
  }
}
