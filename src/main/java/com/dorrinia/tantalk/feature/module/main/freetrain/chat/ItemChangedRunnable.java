/*
 * Work posted to refresh one row of the chat message adapter. Every type, including unknown
 * values, calls notifyItemChanged for the stored position. Every type except 1 then tells the
 * adapter's listener, if one is set, that the list changed. Position and type are fixed at
 * construction, so the row refreshed is the one the poster named.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat;

public final class ItemChangedRunnable implements Runnable {
   public final int type;
   public final ChatMessageAdapter adapter;
   public final int position;

   public ItemChangedRunnable(ChatMessageAdapter adapter, int position, int type) {
      this.type = type;
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void run() {
      switch(this.type) {
      case 0: {
         // The row is refreshed before the listener hears of it, so the host sees the rebound
         // item.
         this.adapter.notifyItemChanged(this.position);
         // The listener is read when the runnable runs, not when it is built, so one set or
         // cleared after posting decides who is called.
         ChatMessageListener listener = this.adapter.listener;
         if (listener != null) {
            listener.onListChanged();
         }
         return;
      }
      // Type 1 alone refreshes the row without calling onListChanged.
      case 1:
         this.adapter.notifyItemChanged(this.position);
         return;
      case 2: {
         this.adapter.notifyItemChanged(this.position);
         ChatMessageListener listener = this.adapter.listener;
         if (listener != null) {
            listener.onListChanged();
         }
         return;
      }
      case 3: {
         this.adapter.notifyItemChanged(this.position);
         ChatMessageListener listener = this.adapter.listener;
         if (listener != null) {
            listener.onListChanged();
         }
         return;
      }
      case 4: {
         this.adapter.notifyItemChanged(this.position);
         ChatMessageListener listener = this.adapter.listener;
         if (listener != null) {
            listener.onListChanged();
         }
         return;
      }
      case 5: {
         this.adapter.notifyItemChanged(this.position);
         ChatMessageListener listener = this.adapter.listener;
         if (listener != null) {
            listener.onListChanged();
         }
         return;
      }
      // Any type above 5 or below 0 lands here and behaves like types 0 and 2 to 5.
      default: {
         this.adapter.notifyItemChanged(this.position);
         ChatMessageListener listener = this.adapter.listener;
         if (listener != null) {
            listener.onListChanged();
         }
         return;
      }
      }
   }
}
