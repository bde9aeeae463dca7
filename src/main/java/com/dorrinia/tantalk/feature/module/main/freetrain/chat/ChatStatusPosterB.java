/*
 * Turns audio player events for one chat row into list updates, posting a ChatItemUpdateRunnable
 * to the message RecyclerView with an event code: 4 when prepared, 5 on start, and 3 when playback
 * ends. Error, completion and stop all route through onFinish. Errors show no message here.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat;

import app.media.AudioPlayer;

public final class ChatStatusPosterB implements AudioPlayer {
   public final ChatActivity activity;
   public final int position;

   public ChatStatusPosterB(ChatActivity activity, int position) {
      this.activity = activity;
      this.position = position;
   }

   @Override
   public final boolean onError() {
      this.onFinish();
      return false;
   }

   @Override
   public final void onCompletion() {
      this.onFinish();
   }

   /**
    * Pause and resume post no update.
    */
   @Override
   public final void onPause() {
   }

   public final void onFinish() {
      int flag = ChatActivity.DEFAULT_FLAG;
      ChatActivity activity = this.activity;
      activity.getBinding().rvMessages.post(new ChatItemUpdateRunnable(activity, this.position, 3));
   }

   @Override
   public final void onPrepared() {
      app.collections.j0_2.i();
      int flag = ChatActivity.DEFAULT_FLAG;
      ChatActivity activity = this.activity;
      activity.getBinding().rvMessages.post(new ChatItemUpdateRunnable(activity, this.position, 4));
   }

   @Override
   public final void onResume() {
   }

   @Override
   public final void onStart() {
      int flag = ChatActivity.DEFAULT_FLAG;
      ChatActivity activity = this.activity;
      activity.getBinding().rvMessages.post(new ChatItemUpdateRunnable(activity, this.position, 5));
   }

   @Override
   public final void onStop() {
      this.onFinish();
   }
}
