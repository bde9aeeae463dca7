package app.aicall

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.aliyun.auikits.aicall.AUIAICallInCallActivity
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.freetrain.rtc.aicall.ToggleClickListener

/**
 * 调用控制数据（请求数据）封装
 */
abstract class CallControlBase {
    /**
     * The call kit's own variants (its in-call screen, Glide loader, ktor header value, runtime
     * permission request) were merged in here and dropped; one kind is left: the in-call action
     * layer, where holder is the in-call activity and payload the layer's view.
     */
    @JvmField
    val kind: Int

    @JvmField
    var payload: Any? = null

    @JvmField
    var holder: Any? = null

    constructor(activity: AUIAICallInCallActivity, callBack: View?) {
        kind = 1
        this.holder = activity
        // 隐藏其他控制布局
        activity.findViewById<View>(R.id.action_layer_voice).setVisibility(View.GONE)
        activity.findViewById<View>(R.id.action_layer_video).setVisibility(View.GONE)
        activity.findViewById<View>(R.id.action_layer_push_to_talk_voice)
            .setVisibility(View.GONE)
        activity.findViewById<View>(R.id.action_layer_push_to_talk_video)
            .setVisibility(View.GONE)
        // 显示当前的控制布局
        this.payload = callBack
        // For kind 1 a null callBack throws NullPointerException after the other layers are
        // already hidden.
        callBack!!.setVisibility(View.VISIBLE)
    }

    /**
     * 绑定按钮的点击事件，把具体的行为分发到对应的处理对象中
     */
    fun bindStopButton() {
        val callBack = payload as View
        callBack.findViewById<View>(R.id.btn_stop_call).setOnClickListener(
            ClickDispatcher(this, 0)
        )
    }

    /**
     * 绑定开关的点击事件
     */
    fun bindSpeakerButton() {
        val callBack = payload as View
        val act = holder as AUIAICallInCallActivity
        callBack.findViewById<View>(R.id.btn_speaker).setOnClickListener(
            ToggleClickListener(act, this, 2)
        )
    }

    abstract fun onReset()

    /**
     * 更新 Speaker 的图标
     */
    fun updateSpeakerIcon() {
        val callBack = payload as View
        val act = holder as AUIAICallInCallActivity
        val mediaEngine = act.callSession
        val isSpeakerOn = if (mediaEngine != null) mediaEngine.audioState.speakerOn else true
        val ivSpeaker = callBack.findViewById<ImageView>(R.id.iv_speaker)
        val tvSpeaker = callBack.findViewById<TextView>(R.id.tv_speaker)
        if (isSpeakerOn) {
            ivSpeaker.setImageResource(R.drawable.aui_ic_speaker_on)
            tvSpeaker.setText(R.string.speaker_on)
        } else {
            ivSpeaker.setImageResource(R.drawable.aui_ic_speaker_off)
            tvSpeaker.setText(R.string.speaker_off)
        }
    }
}
