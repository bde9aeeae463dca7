/*
 * Turns audio player events for one chat row into list updates, posting a ChatItemUpdateRunnable
 * to the message RecyclerView with code 10 on start and 9 when playback ends. Error, completion
 * and stop all route through onFinish, without showing a message.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat;

import app.media.AudioPlayer;

public final class ChatStatusPosterD implements AudioPlayer {
   public final ChatActivity activity;
   public final int position;

   public ChatStatusPosterD(ChatActivity activity, int position) {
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

   @Override
   public final void onPause() {
   }

   // Not an AudioPlayer event: the ending events call it.
   public final void onFinish() {
      int flag = ChatActivity.DEFAULT_FLAG;
      ChatActivity activity = this.activity;
      activity.getBinding().rvMessages.post(new ChatItemUpdateRunnable(activity, this.position, 9));
   }

   /**
    * Unlike the other posters, prepared posts no row update here.
    */
   @Override
   public final void onPrepared() {
      app.collections.j0_2.i();
   }

   @Override
   public final void onResume() {
   }

   @Override
   public final void onStart() {
      int flag = ChatActivity.DEFAULT_FLAG;
      ChatActivity activity = this.activity;
      activity.getBinding().rvMessages.post(new ChatItemUpdateRunnable(activity, this.position, 10));
   }

   @Override
   public final void onStop() {
      this.onFinish();
   }
}
