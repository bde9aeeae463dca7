/*
 * Click handler for the action controls on a user message row. It forwards the tap, with the row
 * position and the ChatMessage.User captured when the handler was made, to the adapter's listener.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat;

import android.view.View;

/**
 * Routes a user-message action by type: 0 evaluate toggle, 1 pronounce, 2 polish, 3 grammar,
 * 4 play the user audio, any other play the recording.
 */
public final class MessageClickListener implements View.OnClickListener {
   public final int type;
   public final ChatMessageAdapter adapter;
   public final int position;
   public final ChatMessage.User user;

   public MessageClickListener(ChatMessageAdapter adapter, int position, ChatMessage.User user, int type) {
      this.type = type;
      this.adapter = adapter;
      this.position = position;
      // The message is kept as given. A handler made for an earlier binding still carries that
      // earlier message.
      this.user = user;
   }

   @Override
   public final void onClick(View view) {
      switch(this.type) {
      case 0: {
         // Each branch reads adapter.listener at click time, not at construction, and drops the
         // tap when it is null.
         ChatMessageListener listener = this.adapter.listener;
         if (listener != null) {
            listener.onEvaluateToggle(this.position, this.user);
         }
         return;
      }
      case 1: {
         ChatMessageListener listener = this.adapter.listener;
         if (listener != null) {
            listener.onPronounceClick(this.position, this.user);
         }
         return;
      }
      case 2: {
         ChatMessageListener listener = this.adapter.listener;
         if (listener != null) {
            listener.onPolishClick(this.position, this.user);
         }
         return;
      }
      case 3: {
         ChatMessageListener listener = this.adapter.listener;
         if (listener != null) {
            listener.onGrammarClick(this.position, this.user);
         }
         return;
      }
      case 4: {
         ChatMessageListener listener = this.adapter.listener;
         if (listener != null) {
            listener.onPlayUserAudioClick(this.position, this.user);
         }
         return;
      }
      // Any type outside 0 to 4, negative values included, plays the recording.
      default: {
         ChatMessageListener listener = this.adapter.listener;
         if (listener != null) {
            listener.onPlayRecordingClick(this.position, this.user);
         }
         return;
      }
      }
   }
}
