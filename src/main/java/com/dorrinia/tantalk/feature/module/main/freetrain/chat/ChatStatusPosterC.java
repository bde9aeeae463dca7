/*
 * Turns audio player events for one chat row into list updates, posting a ChatItemUpdateRunnable
 * to the message RecyclerView with an event code: 6 when prepared, 8 on start, and 7 when playback
 * ends. Error, completion and stop all end through onFinish, and an error first shows the
 * try-later message. Every update is queued on the main thread through the view.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat;

import app.media.AudioPlayer;

import com.dorrinia.tantalk.R;

public final class ChatStatusPosterC implements AudioPlayer {
   public final ChatActivity activity;
   public final int position;

   public ChatStatusPosterC(ChatActivity activity, int position) {
      this.activity = activity;
      this.position = position;
   }

   @Override
   public final boolean onError() {
      // The message is shown before the row update is posted.
      org.slf4j.helpers.f_2.p(this.activity, R.string.label_pr_failed_please_try_it_later);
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

   // Not an AudioPlayer event: the ending events call it.
   public final void onFinish() {
      int flag = ChatActivity.DEFAULT_FLAG;
      ChatActivity activity = this.activity;
      activity.getBinding().rvMessages.post(new ChatItemUpdateRunnable(activity, this.position, 7));
   }

   @Override
   public final void onPrepared() {
      app.collections.j0_2.i();
      int flag = ChatActivity.DEFAULT_FLAG;
      ChatActivity activity = this.activity;
      activity.getBinding().rvMessages.post(new ChatItemUpdateRunnable(activity, this.position, 6));
   }

   @Override
   public final void onResume() {
   }

   @Override
   public final void onStart() {
      int flag = ChatActivity.DEFAULT_FLAG;
      ChatActivity activity = this.activity;
      activity.getBinding().rvMessages.post(new ChatItemUpdateRunnable(activity, this.position, 8));
   }

   @Override
   public final void onStop() {
      this.onFinish();
   }
}
