/*
 * Click handler that forwards a tap on a message's translate control to the adapter's listener,
 * with the row position fixed when the handler was made.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat;

import android.view.View;

/**
 * Both branches report a translate tap on the same position, so the type makes no difference to the outcome.
 */
public final class MessageActionClickListener implements View.OnClickListener {
   public final int type;
   public final ChatMessageAdapter adapter;
   public final int position;

   public MessageActionClickListener(ChatMessageAdapter adapter, int position, int type) {
      this.type = type;
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      switch(this.type) {
      case 0: {
         // The listener is read from the adapter at click time, and the tap is dropped when none
         // is set.
         ChatMessageListener listener = this.adapter.listener;
         if (listener != null) {
            listener.onTranslateClick(this.position);
         }
         return;
      }
      default: {
         ChatMessageListener listener = this.adapter.listener;
         if (listener != null) {
            listener.onTranslateClick(this.position);
         }
         return;
      }
      }
   }
}
