/*
 * Callback interface whose single method receives an audio path as a string.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong.recording;

public interface RecordingResultListener {

    void onResult(String audioPath);
}
