/*
 * Receives speech events: a start, text, raw audio bytes and errors.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat;

public interface SpeechCallback {
   void onAudio(byte[] data);

   void onError(Throwable error);

   void onStart();

   void onText(String text);
}
