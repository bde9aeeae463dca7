/*
 * Holds the suspension state of ChatRepository.checkCanSend, keeping the label and last result for
 * the resumed call.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChatRepoContinuation extends ContinuationImpl {
   int label;
   Object result;
   final ChatRepository this$0;

   public ChatRepoContinuation(ChatRepository repository, Continuation<? super ChatRepoContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = repository;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Re-enters checkCanSend with null as its first argument and this object as the
      // continuation; the sign bit set above marks it as a resume.
      return this.this$0.checkCanSend(null, this);
   }
}
