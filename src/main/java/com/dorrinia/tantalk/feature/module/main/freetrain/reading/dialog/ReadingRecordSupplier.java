/*
 * Builds and triggers parts of a reading-record fragment, chosen by kind. Kind 0 inflates the
 * fragment_reading_record layout and returns its view binding, or throws naming the first required
 * view it cannot find. Kind 1 starts playback of the sentence audio, and any other kind starts the
 * slow-speed speech. Both playback kinds hand a PlayerControlCallback to a coroutine launched on
 * the fragment's view model, so that controller views follow the playback. Neither playback kind
 * starts while the view model's recorder is recording.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.base.BaseUtils;
import com.dorrinia.tantalk.core.widget.SelectableTextView;
import com.dorrinia.tantalk.core.widget.VoiceControllerView;
import com.dorrinia.tantalk.core.widget.WXVoiceButton;
import com.dorrinia.tantalk.databinding.FragmentReadingRecordBinding;
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AmReadingViewModel;
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.PlaySentenceAudioCoroutine;
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.PlaySentenceSpeech;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReadingRecordSupplier implements Function0 {
    /**
     * Kind 0 inflates the binding, kind 1 plays the AI sentence audio, and any other value plays
     * the slow-speed speech.
     */
    public final int kind;
    public final ReadingRecordFragment fragment;

    @Override
    public final Object invoke() {
        int i = this.kind;
        ReadingRecordFragment readingRecordFragment = this.fragment;
        switch (i) {
            case 0:
                // The layout is inflated with no parent and without attaching, so the caller
                // decides where the root goes. The root is cast to LinearLayout when the binding
                // is built.
                View view = readingRecordFragment.getLayoutInflater().inflate(R.layout.fragment_reading_record, (ViewGroup) null, false);
                // i2 is set to each ID just before it is looked up, so when a lookup fails it
                // still holds the ID that was missing.
                int i2 = R.id.bt_click_to_follow_reading;
                // findChildViewById searches the view's descendants, and null means the layout
                // lacks that ID. Each lookup is nested inside the previous success, so the first
                // miss skips all later lookups.
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i2);
                if (materialButton != null) {
                    i2 = R.id.bt_tips;
                    MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, i2);
                    if (materialButton2 != null) {
                        i2 = R.id.cv_evaluating;
                        CardView cardView = (CardView) ViewBindings.findChildViewById(view, i2);
                        if (cardView != null) {
                            i2 = R.id.dots_indicator;
                            DotsIndicator dotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(view, i2);
                            if (dotsIndicator != null) {
                                i2 = R.id.iv_cancel_recording;
                                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, i2);
                                if (shapeableImageView != null) {
                                    i2 = R.id.iv_close;
                                    ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(view, i2);
                                    if (shapeableImageView2 != null) {
                                        i2 = R.id.iv_finish_recording;
                                        ShapeableImageView shapeableImageView3 = (ShapeableImageView) ViewBindings.findChildViewById(view, i2);
                                        if (shapeableImageView3 != null) {
                                            i2 = R.id.rl_recording;
                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i2);
                                            if (relativeLayout != null) {
                                                i2 = R.id.tv_am_reading_along_title;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
                                                if (textView != null) {
                                                    i2 = R.id.tv_recording_count_down;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i2);
                                                    if (textView2 != null) {
                                                        i2 = R.id.tv_sentence;
                                                        SelectableTextView selectableTextView = (SelectableTextView) ViewBindings.findChildViewById(view, i2);
                                                        if (selectableTextView != null) {
                                                            i2 = R.id.view_pager_2_tips;
                                                            // The tips pager is looked up in the same order as
                                                            // its constructor argument, after the sentence text
                                                            // view.
                                                            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, i2);
                                                            if (viewPager2 != null) {
                                                                i2 = R.id.voice_controller_ai;
                                                                // The three voice controllers are bound in the order
                                                                // AI, mine, slow speed, matching the fields
                                                                // PlayerControlCallback reads by kind.
                                                                VoiceControllerView voiceControllerView = (VoiceControllerView) ViewBindings.findChildViewById(view, i2);
                                                                if (voiceControllerView != null) {
                                                                    i2 = R.id.voice_controller_mine;
                                                                    VoiceControllerView voiceControllerView2 = (VoiceControllerView) ViewBindings.findChildViewById(view, i2);
                                                                    if (voiceControllerView2 != null) {
                                                                        i2 = R.id.voice_controller_slow_speed;
                                                                        VoiceControllerView voiceControllerView3 = (VoiceControllerView) ViewBindings.findChildViewById(view, i2);
                                                                        if (voiceControllerView3 != null) {
                                                                            i2 = R.id.wx_voice_button;
                                                                            WXVoiceButton wXVoiceButton = (WXVoiceButton) ViewBindings.findChildViewById(view, i2);
                                                                            if (wXVoiceButton != null) {
                                                                                // This line runs only when all sixteen child views
                                                                                // were found. They are passed in the same order as
                                                                                // the lookups, after the root.
                                                                                return new FragmentReadingRecordBinding((LinearLayout) view, materialButton, materialButton2, cardView, dotsIndicator, shapeableImageView, shapeableImageView2, shapeableImageView3, relativeLayout, textView, textView2, selectableTextView, viewPager2, voiceControllerView, voiceControllerView2, voiceControllerView3, wXVoiceButton);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Every failed lookup falls through to here. The ID left in i2 is turned into its
                // full resource name for the message, so a missing voice_controller_mine is
                // reported by that name.
                String resourceName = view.getResources().getResourceName(i2);
                // A missing view is treated as a fatal layout mismatch and not returned as a
                // partial binding.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                // Playback is not started while the recorder is recording, so the recording is not
                // mixed with sentence audio.
                if (!readingRecordFragment.getViewModel().recorder.isRecording()) {
                    AmReadingViewModel viewModel = readingRecordFragment.getViewModel();
                    FragmentActivity activity = readingRecordFragment.getActivity();
                    AppCompatActivity appCompatActivity;
                    // The playback coroutine needs an AppCompatActivity. If the activity is of
                    // another type, or is null because the fragment is detached, nothing is
                    // launched.
                    if (activity instanceof AppCompatActivity) {
                        appCompatActivity = (AppCompatActivity) activity;
                    } else {
                        appCompatActivity = null;
                    }
                    if (appCompatActivity != null) {
                        // Callback kind 0 ties this playback to the AI voice controller, which
                        // shows loading, playing and idle as the player reports.
                        BaseUtils.launch(viewModel, new PlaySentenceAudioCoroutine(viewModel, new PlayerControlCallback(readingRecordFragment, 0), appCompatActivity, null));
                    }
                }
                // Unit is returned whether or not playback was started, so callers cannot tell a
                // skipped start from a real one.
                return Unit.INSTANCE;
            default:
                // The same recording guard applies to the slow-speed speech.
                if (!readingRecordFragment.getViewModel().recorder.isRecording()) {
                    AmReadingViewModel viewModel2 = readingRecordFragment.getViewModel();
                    FragmentActivity activity2 = readingRecordFragment.getActivity();
                    AppCompatActivity appCompatActivity2;
                    if (activity2 instanceof AppCompatActivity) {
                        appCompatActivity2 = (AppCompatActivity) activity2;
                    } else {
                        appCompatActivity2 = null;
                    }
                    if (appCompatActivity2 != null) {
                        // Callback kind 1 ties this playback to the slow-speed voice controller.
                        BaseUtils.launch(viewModel2, new PlaySentenceSpeech(viewModel2, new PlayerControlCallback(readingRecordFragment, 1), appCompatActivity2, null));
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind is fixed here, and the fragment is held for every later invoke.
     */
    public ReadingRecordSupplier(ReadingRecordFragment readingRecordFragment, int i) {
        this.kind = i;
        this.fragment = readingRecordFragment;
    }
}
