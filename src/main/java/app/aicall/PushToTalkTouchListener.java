/*
 * Drives a hold-to-speak button. A press starts push-to-talk on the current call session, records
 * the press time, queues a delayed timer message, and shows the speaking icon with the
 * release-to-send label. A lift or cancel calls finishPushToTalk, which uses the hold length to
 * decide whether to finish or cancel the turn, then restores the idle icon and label. lastDownTime
 * links the two steps: a nonzero value means a press is open, and resetting it to 0 stops later
 * calls from touching the session.
 */
package app.aicall;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.auikits.aicall.AUIAICallInCallActivity;
import com.dorrinia.tantalk.R;

import aiagent.CallSession;
import device.info.EventSink;
import logging.AgentLogger;

/**
 * 按住说话按钮的触控监听器.
 * 按下按钮时, 触发按住说话; 松开按钮时, 结束按住说话.
 */
public final class PushToTalkTouchListener implements View.OnTouchListener {

    public final CallControlBase host;

    /**
     * Uptime in ms of the open press, or 0 when no press is open; finishPushToTalk reads it and
     * then clears it.
     */
    public long lastDownTime = 0;
    public final TaggedHandler handler = new TaggedHandler(this, Looper.getMainLooper(), 0);

    /**
     * 60 * 1000 = 60000 ms, the delay before MSG_IMPLICIT_SEND is delivered after a press.
     */
    private static final long IMPLICIT_SEND_DELAY = 60 * 1000;
    private static final int MSG_IMPLICIT_SEND = 8888;

    public PushToTalkTouchListener(CallControlBase host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            final CallSession session = ((AUIAICallInCallActivity) host.holder).getCallSession();
            // Without a session the press is ignored: no time is recorded and no message is
            // queued, so the later lift only removes messages.
            if (session != null) {
                session.startPushToTalk();
                lastDownTime = SystemClock.uptimeMillis();
                handler.sendEmptyMessageDelayed(MSG_IMPLICIT_SEND, IMPLICIT_SEND_DELAY);

                final ImageView button = ((View) host.payload).findViewById(R.id.iv_push_to_talk);
                final TextView label = ((View) host.payload).findViewById(R.id.tv_push_to_talk);
                button.setImageResource(R.drawable.aui_ic_microphone_speaking);
                label.setText(R.string.release_to_send);
            }
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP
                || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            finishPushToTalk(false);
        }
        // Consuming every event makes the view keep delivering the rest of the gesture, including
        // the UP or CANCEL that ends the press.
        return true;
    }

    /**
     * 结束按住说话.
     *
     * @param isTriggeredByTimer true 表示由计时消息触发, 不移除计时消息; false 时取消待处理的计时消息
     */
    public void finishPushToTalk(boolean isTriggeredByTimer) {
        final CallSession session = ((AUIAICallInCallActivity) host.holder).getCallSession();
        // Skipping the work when lastDownTime is 0 makes a second end call harmless, for example a
        // lift that comes after the timer has already ended the press.
        if (session != null && lastDownTime != 0) {
            final long heldDuration = SystemClock.uptimeMillis() - lastDownTime;
            lastDownTime = 0;

            final AUIAICallInCallActivity callActivity = ((AUIAICallInCallActivity) host.holder);
            // Holds longer than 500 ms finish the turn. For a press at uptime 10000, a release at
            // 10800 gives 800 and finishes, while a release at 10300 gives 300 and takes the
            // cancel path.
            if (heldDuration > 500) {
                callActivity.getCallSession().finishPushToTalk();
            } else {
                final CallSession current = callActivity.getCallSession();
                // The cancel message 1108 is sent only while the session reports it is in a call
                // and its engine is set.
                if (current.isInCall.get()) {
                    AgentLogger.log("cancelToPushToTalk");
                    final EventSink sink = (EventSink) current.engineHolder.engine;
                    if (sink != null) {
                        sink.sendMessage(1108, null);
                    }
                }
            }

            final ImageView button = ((View) host.payload).findViewById(R.id.iv_push_to_talk);
            final TextView label = ((View) host.payload).findViewById(R.id.tv_push_to_talk);
            button.setImageResource(R.drawable.aui_ic_microphone_idle);
            label.setText(R.string.push_to_talk);
        }

        // A timer-triggered call skips the removal because its own message has already been
        // delivered; a lift removes the pending message so it is not delivered after the press has
        // ended.
        if (!isTriggeredByTimer) {
            handler.removeMessages(MSG_IMPLICIT_SEND);
        }
    }
}
