/*
 * Wires the mute-call layout on each reset: it binds the stop and speaker buttons, attaches a
 * ToggleClickListener with index 0 to the mute button, and then refreshes the speaker icon.
 */
package app.aicall;

import android.view.View;

import com.aliyun.auikits.aicall.AUIAICallInCallActivity;
import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.feature.module.main.freetrain.rtc.aicall.ToggleClickListener;

public final class MuteCallController extends CallControlBase {

    public MuteCallController(AUIAICallInCallActivity activity, View view) {
        super(activity, view);
    }

    @Override
    public final void onReset() {
        bindStopButton();

        // The lookup needs payload to be a view containing btn_mute_call, and the listener needs
        // holder to be the in-call activity for the casts to succeed.
        final View button = ((View) payload).findViewById(R.id.btn_mute_call);
        button.setOnClickListener(new ToggleClickListener((AUIAICallInCallActivity) holder, this, 0));
        bindSpeakerButton();
        updateSpeakerIcon();
    }
}
