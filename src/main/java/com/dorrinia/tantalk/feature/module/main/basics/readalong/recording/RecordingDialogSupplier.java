/*
 * Supplies one of two values for the recording dialog, chosen by type. Type 0 inflates the dialog
 * layout and returns its view binding after checking that every required child view exists. Any
 * other type returns the sentence passed in the fragment's arguments. The fragment's inflater or
 * arguments are read only when invoke runs.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong.recording;

import android.os.BaseBundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.widget.WXVoiceButton;
import com.dorrinia.tantalk.databinding.FragmentRecordingDialogBinding;

public final class RecordingDialogSupplier implements kotlin.jvm.functions.Function0<Object> {
    public final int type;
    public final RecordingDialogFragment fragment;

    public RecordingDialogSupplier(RecordingDialogFragment recordingDialogFragment, int i) {
        this.type = i;
        this.fragment = recordingDialogFragment;
    }

    private final String getSentenceArgument() {
        String string;
        BaseBundle arguments = fragment.getArguments();
        // Falls back to an empty string when there is no arguments bundle or it holds no
        // KEY_SENTENCE string, so callers never get null.
        return (arguments == null || (string = arguments.getString("KEY_SENTENCE")) == null) ? "" : string;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // Inflated with no parent and not attached, so the view is not added to any
                // container here.
                View inflate = fragment.getLayoutInflater().inflate(R.layout.fragment_recording_dialog, null, false);
                // i always holds the ID being checked, so a failed lookup names the first missing
                // view. For example, a layout without tv_title leaves i at R.id.tv_title, and the
                // message ends with that view's full resource name.
                int i = R.id.cv_wx_voice;
                if (((CardView) ViewBindings.findChildViewById(inflate, i)) != null) {
                    i = R.id.iv_cancel_recording;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, i);
                    if (shapeableImageView != null) {
                        i = R.id.iv_finish_recording;
                        ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(inflate, i);
                        if (shapeableImageView2 != null) {
                            i = R.id.tv_recording_count_down;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                            if (textView != null) {
                                i = R.id.tv_sentence;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                if (textView2 != null) {
                                    i = R.id.tv_title;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                    if (textView3 != null) {
                                        i = R.id.wx_voice_button;
                                        WXVoiceButton wXVoiceButton = (WXVoiceButton) ViewBindings.findChildViewById(inflate, i);
                                        if (wXVoiceButton != null) {
                                            // The views found above serve only as the presence
                                            // check; the binding is built from the root by bind.
                                            return FragmentRecordingDialogBinding.bind(inflate);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            default:
                return getSentenceArgument();
        }
    }
}
