package com.dorrinia.tantalk.feature.module.main.freetrain.chat;

/**
 * Read and write access to one message's text, enabled flag, expanded flag and translation state.
 */
public interface ChatStateStore {
   String getContent();

   boolean isEnabled();

   TranslateState getState();

   boolean isExpanded();

   void setContent(String content);

   void setExpanded(boolean expanded);

   void setTranslatedState(TranslateState state);
}
