package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.i0;
import com.dorrinia.tantalk.R;

import app.media.PlayParams;

// Plays the detected segment of the input, or tells the user that no pronunciation was detected.
public final class PronounceInputClickListener implements View.OnClickListener {
    public final double score;
    public final Integer beginTime;
    public final Integer endTime;
    public final PronounceLoadedFragment fragment;

    public PronounceInputClickListener(double score, Integer beginTime, Integer endTime, PronounceLoadedFragment pronounceLoadedFragment) {
        this.score = score;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.fragment = pronounceLoadedFragment;
    }

    @Override
    public final void onClick(View view) {
        double score = this.score;
        PronounceLoadedFragment fragment = this.fragment;
        // The NOT form also lets a NaN score through to the time checks.
        if (!(score <= 0.0)) {
            Integer beginTime = this.beginTime;
            // A score above zero is not enough: both begin and end times are needed to cut the
            // segment.
            if (beginTime != null) {
                Integer endTime = this.endTime;
                if (endTime != null) {
                    EvaluateViewModel viewModel = (EvaluateViewModel) fragment.viewModel.getValue();
                    FragmentActivity activity = fragment.getActivity();
                    AppCompatActivity appCompatActivity;
                    if (activity instanceof AppCompatActivity) {
                        appCompatActivity = (AppCompatActivity) activity;
                    } else {
                        appCompatActivity = null;
                    }
                    // Without an AppCompatActivity this returns silently instead of showing the
                    // not detected message.
                    if (appCompatActivity == null) {
                        return;
                    }
                    // Plays only the begin to end slice of the input recording, with callback type
                    // 4.
                    viewModel.playAudio(appCompatActivity, fragment.getPronounceData().getInput(),
                            new PlayParams(1.0, fragment.getPronounceData().getInput(), beginTime, endTime,
                                    new PronouncePlayCallback(fragment, 4)));
                    return;
                }
            }
        }
        // Reached for a score at or below zero or a missing time; shows the not detected message.
        i0.b(fragment.getString(R.string.label_the_pronunciation_of_the_word_was_not_detected));
    }
}
