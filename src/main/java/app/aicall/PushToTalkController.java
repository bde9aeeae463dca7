/*
 * Sets up the push-to-talk layout on each reset: it binds the stop and speaker buttons, gives the
 * btn_push_to_talk group a PushToTalkTouchListener tied to this controller, and refreshes the
 * speaker icon.
 */
package app.aicall;

import android.view.View;
import android.view.ViewGroup;

import com.aliyun.auikits.aicall.AUIAICallInCallActivity;
import com.dorrinia.tantalk.R;

public final class PushToTalkController extends CallControlBase {

    public PushToTalkController(AUIAICallInCallActivity activity, View view) {
        super(activity, view);
    }

    @Override
    public final void onReset() {
        bindStopButton();
        bindSpeakerButton();

        final ViewGroup button = ((View) payload).findViewById(R.id.btn_push_to_talk);
        button.setOnTouchListener(new PushToTalkTouchListener(this));
        updateSpeakerIcon();
    }
}
