/*
 * Holds CustomConversationListViewModel.fetchSettings's state across suspension, including one
 * saved object in L$0. invokeSuspend stores the resumed value, sets the resumed flag and re-enters
 * fetchSettings with this frame.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import continuation.ContinuationImpl;
import coroutines.Continuation;

public final class ListViewModelContinuation extends Continuation {
  /**
   * Keeps one object from fetchSettings alive across suspension so the resumed call can read it.
   */
  Object L$0;
  int label;
  Object result;
  final CustomConversationListViewModel this$0;

  public ListViewModelContinuation(CustomConversationListViewModel customConversationListViewModel, ContinuationImpl<? super ListViewModelContinuation> continuationImpl) {
    super(continuationImpl);
    this.this$0 = customConversationListViewModel;
  }

  @Override // coroutines.Continuation
  @Nullable
  public final Object invokeSuspend(@NotNull Object obj) {
    this.result = obj;
    // Sign bit marks this frame as resumed.
    this.label |= Integer.MIN_VALUE;
    // fetchSettings is called in static form, so the owning view model is passed explicitly.
    return CustomConversationListViewModel.fetchSettings(this.this$0, this);
  }
}
