/*
 * Handles a tap on a phoneme chip. It first scrolls the chip's scroll view horizontally so the
 * chip sits in the middle, then asks the evaluate view model to play the chip's audio URL. Type 0
 * works on detailScrollView and passes callback type 3. Any other type works on phonemeScrollView
 * and passes callback type 0. The scroll runs even when playback is skipped.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.chip.Chip;
import com.dorrinia.tantalk.model.PronounceIpa;

import app.media.PlayParams;

// Centers the clicked phoneme chip in its scroll view and plays its audio.
public final class PronounceIpaClickListener implements View.OnClickListener {
    public final int type;
    public final PronounceLoadedFragment fragment;
    public final Chip chip;
    public final PronounceIpa ipa;

    public PronounceIpaClickListener(PronounceLoadedFragment pronounceLoadedFragment, Chip chip, PronounceIpa pronounceIpa, int type) {
        this.type = type;
        this.fragment = pronounceLoadedFragment;
        this.chip = chip;
        this.ipa = pronounceIpa;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    PronounceLoadedFragment fragment = this.fragment;
                    int width = fragment.getBinding().detailScrollView.getWidth();
                    // getLeft is measured within the chip's parent, so the result matches the
                    // scroll offset only when that parent starts at the scroll content's origin.
                    View chip = this.chip;
                    int left = chip.getLeft();
                    // Chip centre minus half the viewport: viewport 400 and a chip at left 500
                    // with width 80 give 540 - 200 = 340, putting the chip's middle at the
                    // viewport's middle; chips near the start give a negative x.
                    int scrollX = chip.getWidth() / 2 + left - width / 2;
                    fragment.getBinding().detailScrollView.smoothScrollTo(scrollX, 0);
                    EvaluateViewModel viewModel = (EvaluateViewModel) fragment.viewModel.getValue();
                    FragmentActivity activity = fragment.getActivity();
                    AppCompatActivity appCompatActivity;
                    if (activity instanceof AppCompatActivity) {
                        appCompatActivity = (AppCompatActivity) activity;
                    } else {
                        appCompatActivity = null;
                    }
                    // Without an AppCompatActivity the scroll has already happened, but playback
                    // is skipped without any message.
                    if (appCompatActivity != null) {
                        PronounceIpa ipa = this.ipa;
                        viewModel.playAudio(appCompatActivity, ipa.getAudioUrl(),
                                new PlayParams(1.0, ipa.getAudioUrl(), 0, Integer.MAX_VALUE, new PronouncePlayCallback(fragment, 3)));
                    }
                    return;
                }
            default:
                {
                    PronounceLoadedFragment fragment = this.fragment;
                    // Same centring as the type 0 branch, but on phonemeScrollView and with
                    // callback type 0 instead of 3.
                    int width = fragment.getBinding().phonemeScrollView.getWidth();
                    View chip = this.chip;
                    int left = chip.getLeft();
                    int scrollX = chip.getWidth() / 2 + left - width / 2;
                    fragment.getBinding().phonemeScrollView.smoothScrollTo(scrollX, 0);
                    EvaluateViewModel viewModel = (EvaluateViewModel) fragment.viewModel.getValue();
                    FragmentActivity activity = fragment.getActivity();
                    AppCompatActivity appCompatActivity;
                    if (activity instanceof AppCompatActivity) {
                        appCompatActivity = (AppCompatActivity) activity;
                    } else {
                        appCompatActivity = null;
                    }
                    if (appCompatActivity != null) {
                        PronounceIpa ipa = this.ipa;
                        viewModel.playAudio(appCompatActivity, ipa.getAudioUrl(),
                                new PlayParams(1.0, ipa.getAudioUrl(), 0, Integer.MAX_VALUE, new PronouncePlayCallback(fragment, 0)));
                    }
                    return;
                }
        }
    }
}
