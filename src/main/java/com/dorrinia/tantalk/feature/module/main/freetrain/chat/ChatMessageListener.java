package com.dorrinia.tantalk.feature.module.main.freetrain.chat;

/**
 * Callbacks from the chat list; the adapter may hold none, so every call site checks for null
 * before dispatching.
 */
public interface ChatMessageListener {
   void onAiCopy(int position, ChatMessage.AI message);

   void onAiFeedback(int position, ChatMessage.AI message);

   void onHelpClick(int position, ChatMessage.Help help);

   void onHelpShown(ChatMessage.Help help);

   void onListChanged();

   void onMessageTap(int position);

   void onSystemNotice(String notice);

   void onUserCopy(int position, ChatMessage.User message);

   void onUserDelete(int position, ChatMessage.User message);

   void onUserLongPress(int position, ChatMessage.User message);

   void onUserMessageAdded(ChatMessage.User message);

   void onUserReport(int position, ChatMessage.User message);

   void onUserResend(int position, ChatMessage.User message);

   void onUserTranslate(int position, ChatMessage.User message);
}
