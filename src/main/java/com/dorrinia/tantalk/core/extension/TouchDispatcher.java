package com.dorrinia.tantalk.core.extension;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatActivity;
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AskQuestionsFragment;
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.remediation.RemediationFragment;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public TouchDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0: {
                // Clears the focus of every focused child
                View root = (View) this.target;
                if (root instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) root;
                    int childCount = viewGroup.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childAt = viewGroup.getChildAt(i);
                        View focused = childAt.hasFocus() ? childAt : null;
                        if (focused != null) {
                            focused.clearFocus();
                            com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(focused);
                        }
                    }
                }
                return false;
            }
            case 1:
                return view instanceof RecyclerView ? ((GestureDetector) this.target).onTouchEvent(motionEvent) : false;
            case 2:
                return ((ChatActivity) this.target).getGestureDetector().onTouchEvent(motionEvent);
            /* Waits for classes not in the build (README, "Branches waiting for classes not in the build")
            case 3: {
                int action = motionEvent.getAction();
                AskQuestionsFragment askQuestionsFragment = (AskQuestionsFragment) this.target;
                if ((action == 1 || action == 3) && askQuestionsFragment.isPressing) {
                    ((Handler) askQuestionsFragment.handler.getValue()).sendEmptyMessage(1);
                }
                return ((GestureDetector) askQuestionsFragment.gestureDetector.getValue()).onTouchEvent(motionEvent);
            }
            */
            case 4: {
                int action = motionEvent.getAction();
                RemediationFragment remediationFragment = (RemediationFragment) this.target;
                // The fragment keeps its press flag as recordingActive, the recording handler as
                // playDelay and the gesture detector as gestureDetector.
                if ((action == 1 || action == 3) && remediationFragment.getRecordingActive()) {
                    ((Handler) remediationFragment.getPlayDelay()).sendEmptyMessage(1);
                }
                return ((GestureDetector) remediationFragment.getGestureDetector()).onTouchEvent(motionEvent);
            }
            default:
                // The call kit's subtitle touch flag was merged in here and dropped: nothing in
                // the app builds this mode.
                return false;
        }
    }
}
