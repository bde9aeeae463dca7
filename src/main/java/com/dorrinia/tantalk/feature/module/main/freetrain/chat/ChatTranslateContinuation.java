/*
 * Holds the suspension state of ChatViewModel.loadChatHistory, keeping the label and last result
 * so that call can resume where it stopped.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChatTranslateContinuation extends ContinuationImpl {
   Object L$0;
   int label;
   Object result;
   final ChatViewModel this$0;

   public ChatTranslateContinuation(ChatViewModel viewModel, Continuation<? super ChatTranslateContinuation> completion) {
      super((Continuation) completion);
      this.this$0 = viewModel;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // Setting the sign bit of label marks a resume, so the re-entered function reuses this
      // object.
      this.label |= Integer.MIN_VALUE;
      return ChatViewModel.loadChatHistory(this.this$0, this);
   }
}
