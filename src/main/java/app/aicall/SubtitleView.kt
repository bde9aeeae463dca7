/*
 * Shows the current call subtitle in a bar and in a full-screen view, rebuilding the text from a
 * list of pieces on each update. updateSubtitle uses the sequence and speaker kept from the
 * previous call to decide whether the new piece continues the last robot sentence or starts over.
 * It looks up and wires its views on first use, then sets the icon, the text and, for vision
 * agents, the colour. Tapping the bar opens the full-screen view; tapping its background or close
 * button hides it.
 */
package app.aicall

import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.aliyun.auikits.aicall.AUIAICallInCallActivity
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.freetrain.rtc.aicall.CallInfo

import aiagent.AgentType

import java.util.ArrayList

class SubtitleView {
    @JvmField
    val activity: AppCompatActivity
    @JvmField
    var subtitleIcon: ImageView? = null
    @JvmField
    var subtitleText: TextView? = null
    @JvmField
    var fullScreenLayout: LinearLayout? = null
    @JvmField
    var fullScreenCloseButton: ImageView? = null
    @JvmField
    var fullScreenScroll: ScrollView? = null
    @JvmField
    var fullScreenText: TextView? = null
    /**
     * Pieces of the sentence on screen, each a CallInfo whose callId holds the text; cleared
     * whenever a new sentence starts.
     */
    @JvmField
    val subtitleItems = ArrayList<Any>()
    /**
     * Sequence and speaker of the previous update; while they are null, the next update always
     * clears the list.
     */
    @JvmField
    var lastSequence: Int? = null
    @JvmField
    var lastFromUser: Boolean? = null

    /**
     * Must be the in-call activity, since updateSubtitle casts back to it.
     */
    constructor(activity: AUIAICallInCallActivity) {
        this.activity = activity
    }

    fun setFullScreenVisible(visible: Boolean) {
        fullScreenLayout?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun updateSubtitle(sequence: Int, text: String, fromUser: Boolean) {
        // Robot lines of the same sentence are appended instead of replacing the list
        val isReplaceRobotSub = lastFromUser?.let { !fromUser && !it } == true && lastSequence == sequence
        lastSequence = sequence
        lastFromUser = fromUser
        // Robot seq 5 followed by robot seq 5 appends; robot 5 then robot 6, or any update next to
        // a user line, clears first.
        if (!isReplaceRobotSub) {
            subtitleItems.clear()
        }
        subtitleItems.add(CallInfo().apply {
            callId = text
            startTime = SystemClock.elapsedRealtime()
        })
        val activity = this.activity as AUIAICallInCallActivity
        // Avatar agents hide the bar unless avatar subtitles are turned on; every other agent type
        // shows it.
        if (activity.agentType == AgentType.AvatarAgent && !activity.showAvatarSubtitle) {
            activity.findViewById<View>(R.id.ll_subtitle).visibility = View.GONE
        } else {
            activity.findViewById<View>(R.id.ll_subtitle).visibility = View.VISIBLE
        }
        // Views are looked up once and cached, so each listener is attached only on the first
        // update.
        if (subtitleIcon == null) {
            subtitleIcon = activity.findViewById(R.id.iv_subtitle)
        }
        if (subtitleText == null) {
            subtitleText = activity.findViewById(R.id.tv_subtitle)
            subtitleText?.run { setOnClickListener { setFullScreenVisible(true) } }
        }
        if (fullScreenLayout == null) {
            fullScreenLayout = activity.findViewById(R.id.ll_full_screen_subtitle)
            fullScreenLayout?.run { setOnClickListener { setFullScreenVisible(false) } }
        }
        if (fullScreenCloseButton == null) {
            fullScreenCloseButton = activity.findViewById(R.id.btn_close_full_screen_subtitle)
            fullScreenCloseButton?.run { setOnClickListener { setFullScreenVisible(false) } }
        }
        if (fullScreenScroll == null) {
            fullScreenScroll = activity.findViewById(R.id.sv_full_screen_subtitle)
            fullScreenScroll?.run {
                // Stops ancestors from intercepting touches so the inner scroll can move;
                // returning false still leaves the event to the ScrollView itself.
                setOnTouchListener { _, _ ->
                    fullScreenScroll?.parent?.requestDisallowInterceptTouchEvent(true)
                    false
                }
            }
        }
        if (fullScreenText == null) {
            fullScreenText = activity.findViewById(R.id.tv_full_screen_subtitle)
            // Consumes clicks so they do not reach the full-screen layout
            fullScreenText?.run { setOnClickListener { } }
        }
        // The layout must contain iv_subtitle and tv_subtitle, or these !! calls throw
        // NullPointerException.
        subtitleIcon!!.setImageResource(
            if (fromUser) R.drawable.aui_ic_subtitle_user
            else R.drawable.aui_ic_subtitle_robot
        )
        // The sentence so far, in the bar and in the full-screen view.
        val sentence = subtitleItems.joinToString("") { (it as CallInfo).callId.orEmpty() }
        subtitleText!!.text = sentence
        fullScreenText?.text = sentence
        // Vision agents colour the text by the session's highlighted state, light white when
        // highlighted and gray otherwise; callSession must not be null here.
        if (activity.agentType == AgentType.VisionAgent) {
            subtitleText!!.setTextColor(
                if (activity.callSession!!.state.highlighted) {
                    activity.getResources().getColor(R.color.layout_base_light_white)
                } else {
                    activity.getResources().getColor(R.color.layout_base_gray)
                }
            )
        }
    }

    // The call kit's own copy of updateSubtitle (its subtitle item type, minified members) was
    // dropped: nothing calls it.
    companion object {
        /**
         * Same effect as setFullScreenVisible on the given instance; does nothing until its first
         * update has looked up the layout.
         */
        @JvmStatic
        fun setFullScreenVisibleFor(view: SubtitleView, visible: Boolean) {
            if (view.fullScreenLayout != null) {
                view.fullScreenLayout!!.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }
}
