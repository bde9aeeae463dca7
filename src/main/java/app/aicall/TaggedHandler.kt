package app.aicall

import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.dispatch.AdapterCallback
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.MessengerUtils
/* Waits for classes not in the build (README, "Branches waiting for classes not in the build")
import com.blankj.utilcode.util.m_2
*/
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.widget.WXVoiceButton
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.explore.ExploreMrrsFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.record.CorrectedAmReadingFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AmReadingDetailActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AskQuestionsFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.rtc.aicall.AiCallController
import kotlin.math.max
import kotlin.time.DurationUnit
import kotlin.time.toDuration
/* Waits for classes not in the build (README, "Branches waiting for classes not in the build")
import ui.ActivityRef
import ui.ActivityUiTask
*/

/**
 * Shared handler: [handlerId] selects how messages are handled for [target].
 */
class TaggedHandler : Handler {
    /**
     * Fixed per constructor: 2 for the no-arg form, 9 for WXVoiceButton, 1 for ServerService; any
     * other id must be passed explicitly.
     */
    val handlerId: Int
    var target : Any?

    constructor() : super() {
        handlerId = 2
        target = null
    }

    constructor(target: Any?, looper: Looper, handlerId: Int) : super(looper) {
        this.handlerId = handlerId
        this.target = target
    }

    /**
     * A null looper throws NullPointerException here.
     */
    constructor(wxVoiceButton: WXVoiceButton, looper: Looper?) : super(looper!!) {
        handlerId = 9
        target = wxVoiceButton
    }

    constructor(serverService: MessengerUtils.ServerService) : super() {
        handlerId = 1
        target = serverService
    }

    /**
     * Ids 2, 8 and 9 replace dispatch completely, so handleMessage is never reached for them
     * through this path. Every other id falls back to the normal Handler dispatch.
     */
    override fun dispatchMessage(msg: Message) {
        when(handlerId){
            // Any exception from the wrapped handler is printed and swallowed, so a faulty message
            // cannot crash the looper thread.
            2 -> {
                try {
                    (target as Handler).dispatchMessage(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            /* Waits for classes not in the build (README, "Branches waiting for classes not in the build")
            // When there is no current activity the message is dropped without any work.
            8 -> {
                val currentActivity = (target as ActivityRef).currentActivity
                currentActivity?.runOnUiThread(ActivityUiTask(target as ActivityRef, 1))
            }
            */
            9 -> {
                when (msg.what) {
                    // Frame tick, about 60 per second. Each line's phase moves forward by 16 ms
                    // divided by its duration; with duration 400 that is 0.04 per frame, so one
                    // rise or fall takes 25 frames.
                    1 -> {
                        for (drawLine in (target as WXVoiceButton).drawLines) {
                            // 计算height的百分比变化百分比
                            val completedPer = 16 * 1.0f / drawLine.duration
                            var newTimeCompletion = drawLine.timeCompletion + completedPer
                            // 通过动画插值器对百分比进行重新计算
                            val newCompletedPer = (target as WXVoiceButton).interpolator.getInterpolation(newTimeCompletion)
                            //根据百分比计算出对应的目标高度
                            val height = (if (drawLine.small) (1 - newCompletedPer) * drawLine.maxSize else newCompletedPer * drawLine.maxSize).toInt()
                            // 如果百分比大于1，代表达到最大值，则把百分比设置成0，进入下一个上升值计算，并且把状态改成大或小
                            if (newTimeCompletion >= 1)  {
                                drawLine.small = !drawLine.small
                                newTimeCompletion = 0F
                            }
                            drawLine.timeCompletion = newTimeCompletion
                            // Heights are clamped to minLineHeight so a bar never disappears. The
                            // rect is centred on 0, so top is negative.
                            val finalHeight = max(height.toDouble(), (target as WXVoiceButton).minLineHeight.toDouble()).toInt()
                            drawLine.rectF!!.top = -finalHeight * 1f / 2
                            drawLine.rectF!!.bottom = finalHeight * 1f / 2
                            drawLine.lineSize = finalHeight
                        }
                        (target as WXVoiceButton).postInvalidate()
                        // Clearing queued ticks first keeps exactly one frame loop running.
                        removeMessages(1)
                        sendEmptyMessageDelayed(1, 16)
                    }
                    3 -> {
                        // msg.obj must be a boxed Double or the cast throws.
                        val volume = msg.obj as Double
                        // Below 0.20 the bars switch to the idle wave (message 4). The step starts
                        // at the last index, and the guard stops a new wave from restarting one
                        // that is already running.
                        if (volume < 0.20) {
                            if (!(target as WXVoiceButton).animating) {
                                (target as WXVoiceButton).animating = true
                                (target as WXVoiceButton).animationStep = (target as WXVoiceButton).drawLines.size - 1
                                sendEmptyMessage(4)
                            }
                        } else {
                            (target as WXVoiceButton).animating = false
                            removeMessages(4)
                            for (drawLine in (target as WXVoiceButton).drawLines) {
                                // 将所有的参数恢复到设置之前的初始状态
                                drawLine.timeCompletion = 0f
                                drawLine.small = false
                                drawLine.maxSize = (drawLine.rotation * volume * (target as WXVoiceButton).maxLineHeight).toInt()
                            }
                            sendEmptyMessage(1)
                        }
                    }
                    // Once animating is cleared, the pending 4 does nothing and the loop stops.
                    4 -> if ((target as WXVoiceButton).animating) {
                        removeMessages(1)
                        for (i in (target as WXVoiceButton).drawLines.indices) {
                            val drawLine = (target as WXVoiceButton).drawLines[i]
                            // A bar at offset 0..6 from the step takes the preset height at that
                            // offset; all other bars stay at the minimum height. The step moves
                            // down by one every 100 ms, so the wave travels across the bars.
                            val height = i - (target as WXVoiceButton).animationStep
                            // 将高度设置成对应的配置中的数值
                            drawLine.lineSize = if (height in 0..6) SizeUtils.dp2px(WXVoiceButton.barHeights[height].toFloat()) else (target as WXVoiceButton).minLineHeight
                            drawLine.rectF!!.top = (-drawLine.lineSize / 2).toFloat()
                            drawLine.rectF!!.bottom = (drawLine.lineSize / 2).toFloat()
                        }
                        (target as WXVoiceButton).animationStep = (target as WXVoiceButton).animationStep - 1
                        // 如果已经恢复到最初的状态，则重新初始化
                        if ((target as WXVoiceButton).animationStep == -7) {
                            (target as WXVoiceButton).animationStep = (target as WXVoiceButton).drawLines.size - 1
                        }
                        (target as WXVoiceButton).postInvalidate()
                        removeMessages(4)
                        sendEmptyMessageDelayed(4, 100)
                    }
                }
            }
            else -> super.dispatchMessage(msg)
        }
    }

    override fun handleMessage(msg: Message) {
        when(handlerId){
            // A push-to-talk press held for 60 s is sent as if released.
            0 -> {
                super.handleMessage(msg)
                when(msg.what){
                    8888 -> {
                        (target as PushToTalkTouchListener).finishPushToTalk(true)
                    }
                }
            }
            /* Waits for classes not in the build (README, "Branches waiting for classes not in the build")
            1 -> {
                when (msg.what) {
                    // what 0 registers a reply Messenger under arg1 and what 1 removes it. A
                    // second registration under the same arg1 replaces the first.
                    0 -> (target as MessengerUtils.ServerService).a.put(msg.arg1, msg.replyTo)
                    2 -> {
                        (target as MessengerUtils.ServerService).a(msg)
                        val data = msg.data
                        if (data != null) {
                            val queue = data.getString("MESSENGER_UTILS")
                            // a callback registered under this key cannot be handled here
                            if (queue != null && m_2.a.get(queue) != null) {
                                // This ClassCastException is thrown on purpose and escapes on the
                                // handler's looper thread.
                                throw ClassCastException()
                            }
                        }
                    }
                    1 -> (target as MessengerUtils.ServerService).a.remove(msg.arg1)
                    else -> super.handleMessage(msg)
                }
            }
            */
            2 -> {
                (target as Handler).handleMessage(msg)
            }
            3 -> {
                super.handleMessage(msg)
                val adapter = (target as ExploreMrrsFragment).contentAdapter
                (target as ExploreMrrsFragment).viewModel.exploreState.playingProgress =
                    (target as ExploreMrrsFragment).mediaPlayer.currentPosition.toFloat() / (target as ExploreMrrsFragment).mediaPlayer.duration
                adapter.notifyItemChanged((target as ExploreMrrsFragment).viewModel.exploreState.position)
                (target as ExploreMrrsFragment).handlerLazy.value.sendEmptyMessageDelayed(0,1000)
            }
            /* Waits for classes not in the build (README, "Branches waiting for classes not in the build")
            4 -> {
                super.handleMessage(msg)
                val adapter = (target as CorrectedAmReadingFragment).adapter

                (target as CorrectedAmReadingFragment).currentReadingState.progress =
                    (target as CorrectedAmReadingFragment).player.currentPosition.toFloat() / (target as CorrectedAmReadingFragment).player.duration
                adapter.notifyItemChanged((target as CorrectedAmReadingFragment).currentReadingState.index)
                (target as CorrectedAmReadingFragment).handlerLazy.value.sendEmptyMessageDelayed(0,1000)
            }
            5 -> {
                super.handleMessage(msg)
                (target as AmReadingDetailActivity).viewModel.playerState.progress = (target as AmReadingDetailActivity).player.currentPosition.toFloat() / (target as AmReadingDetailActivity).player.duration

                (target as AmReadingDetailActivity).newPlayInfo()
                (target as AmReadingDetailActivity).handlerLazy.value.sendEmptyMessageDelayed(0,1000)
            }
            6 -> {
                super.handleMessage(msg)
                when(msg.what){
                    0 -> {
                        (target as AskQuestionsFragment).isRecording = true
                        val strokeWidth = (target as AskQuestionsFragment).resources.getDimensionPixelSize(R.dimen.spacing_05)
                        (target as AskQuestionsFragment).binding.startButton.strokeWidth = strokeWidth
                        (target as AskQuestionsFragment).binding.startButton.strokeColor = ColorStateList.valueOf(ColorUtils.getColor(R.color.primary))
                        (target as AskQuestionsFragment).binding.waveView.show()
                        (target as AskQuestionsFragment).countDownTimer.start()
                        // 61 s is shown so the first countdown tick displays 60 s.
                        val duration = 61000L.toDuration(DurationUnit.MILLISECONDS)
                        val formattedTime = AskQuestionsFragment.formatTime(duration)
                        (target as AskQuestionsFragment).binding.recordTime.text = formattedTime
                        val viewModel = (target as AskQuestionsFragment).viewModel
                        // The listener is set before startRecording so that the first callback is
                        // not missed.
                        viewModel.chatManager.listener = AdapterCallback(viewModel, 21)
                        viewModel.chatManager.startRecording()
                    }

                    1 -> {
                        AskQuestionsFragment.stopRecording(target as AskQuestionsFragment)
                    }
                }
            }
            */
            7 -> {
                super.handleMessage(msg)
                when(msg.what){
                    8888 -> {
                        (target as AiCallController).releasePushToTalk(true)
                    }
                }
            }
            else -> super.handleMessage(msg)
        }
    }
}
