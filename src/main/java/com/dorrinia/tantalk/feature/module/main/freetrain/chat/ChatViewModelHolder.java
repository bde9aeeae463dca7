package com.dorrinia.tantalk.feature.module.main.freetrain.chat;

/**
 * Holds one ChatViewModel reference, set once in the constructor.
 */
public final class ChatViewModelHolder {
   public final ChatViewModel viewModel;

   public ChatViewModelHolder(ChatViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
