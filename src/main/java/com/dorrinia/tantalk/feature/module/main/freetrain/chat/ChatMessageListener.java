/*
 * Callbacks that the chat message list raises to its host for taps on AI, help and user messages
 * and for list changes. The click listeners and runnables here reach them through the adapter's
 * nullable listener field, passing the row position and message where one applies.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat;

public interface ChatMessageListener {
   void onPlayAiAudioClick(int position, ChatMessage.AI message);

   void onAiMessageClick(int position, ChatMessage.AI message);

   void onHelpPlayClick(int position, ChatMessage.Help help);

   void onHelpClick(ChatMessage.Help help);

   void onListChanged();

   void onTranslateClick(int position);

   void onFailedClick(String errorCode);

   void onGrammarClick(int position, ChatMessage.User message);

   void onPronounceClick(int position, ChatMessage.User message);

   void onPlayRecordingClick(int position, ChatMessage.User message);

   void onUserMessageClick(ChatMessage.User message);

   void onPolishClick(int position, ChatMessage.User message);

   void onEvaluateToggle(int position, ChatMessage.User message);

   void onPlayUserAudioClick(int position, ChatMessage.User message);
}
