package com.dorrinia.tantalk.feature.module.main.mine.name;

import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import app.media.AudioPlayerManager;
import app.media.PlayParams;
import app.media.AudioPlayer;
import app.media.SmsCountDownTimer;

import com.blankj.utilcode.util.j_2;
import com.dorrinia.tantalk.core.extension.ActivityExtKt;
import com.dorrinia.tantalk.core.widget.ClearableEditText;

/**
 * Deferred task whose meaning, and the types of target and source, depend on kind; a wrong pairing
 * fails with a ClassCastException.
 */
public final class NameRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object source;

    public NameRunnable(Object target, Object source, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public final void run() {
        Object source = this.source;
        Object target = this.target;
        switch (kind) {
            case 0:
                int i = NameActivity.NO_CODE;
                ClearableEditText clearableEditText = (ClearableEditText) target;
                clearableEditText.requestFocus();
                String str = (String) ((NameActivity) source).nicknameDelegate.getValue();
                // Puts the cursor at the end of the current nickname, or at 0 when there is none.
                clearableEditText.setSelection(str != null ? str.length() : 0);
                j_2.C(clearableEditText);
                return;
            case 1:
                ActivityExtKt.prepareForPlayback((AppCompatActivity) target);
                AudioPlayer listener = AudioPlayerManager.listener;
                if (listener != null) {
                    listener.onStart();
                }
                PlayParams playParams = (PlayParams) source;
                // For example, a clip with start 1000 and end 1200 gives 200 ms, which the floor
                // below raises to 300 ms.
                long duration = playParams.endMillis - playParams.startMillis;
                CountDownTimer countDownTimer = AudioPlayerManager.timer;
                // Any earlier timer is cancelled first so that only one countdown drives playback
                // at a time.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Runs for at least 300 ms, ticking every 30 ms
                AudioPlayerManager.timer = new SmsCountDownTimer(Math.max(300L, duration), 30L).start();
                return;
            case 2:
                FragmentStrictMode.b((FragmentStrictMode.Policy) target, (Violation) source);
                return;
            default:
                FragmentStrictMode.a((String) target, (Violation) source);
                return;
        }
    }
}
