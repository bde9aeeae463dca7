package app.aicall;

import android.view.View;

import com.aliyun.auikits.aicall.AUIAICallInCallActivity;
import com.aliyun.auikits.aicall.R;

public final class MuteCallController extends CallControlBase {

    public MuteCallController(AUIAICallInCallActivity activity, View view) {
        super(activity, view);
    }

    @Override
    public final void initViews() {
        // Common views are set up first. Initial state is applied last, once every listener is
        // attached.
        initCommonViews();

        final View button = ((View) view).findViewById(R.id.btn_mute_call);
        // Index 0 selects which action ControlClickListener runs for this button.
        button.setOnClickListener(new ControlClickListener(this, 0));
        initActionButtons();
        applyInitialState();
    }
}
