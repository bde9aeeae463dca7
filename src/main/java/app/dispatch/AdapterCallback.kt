package app.dispatch

import android.animation.ValueAnimator
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Paint
import android.util.Log
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.aicall.ConnectionTask
import app.media.AudioPlayerManager
import calendar.widget.internal.CalendarObserver
import camera.DismissListener
import com.alipay.sdk.app.AuthTask
import com.alipay.sdk.app.PayTask
import com.aliyun.auikits.aicall.AUIAICallInCallActivity
import com.blankj.utilcode.util.j_2
import com.blankj.utilcode.util.l_2
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.core.widget.calendarview.CalendarDate
import com.dorrinia.tantalk.feature.module.main.basics.readalong.recording.RecordingErrorCoroutine
import com.dorrinia.tantalk.feature.module.main.basics.readalong.recording.RecordingViewModel
import com.dorrinia.tantalk.feature.module.main.basics.readalong.recording.RestartRecordingCoroutine
import com.dorrinia.tantalk.feature.module.main.basics.readalong.recording.WavPathUpdateCoroutine
import com.dorrinia.tantalk.feature.module.main.basics.spoken.SpokenFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.FreeTrainFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatViewModel
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.SendWavCoroutine
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.SpeechCallback
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.VolumeMonitor
import com.dorrinia.tantalk.feature.module.main.freetrain.chatscenes.ChatScenesActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.notification.NotificationActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AmReadingDetailViewModel
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.remediation.RemediationViewModel
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AmReadingActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AmReadingViewModel
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AmplitudePollCoroutine
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.RecordFilterDefaults
import com.dorrinia.tantalk.feature.module.main.freetrain.readingreviewlist.ReadingReviewListActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.readscenes.ReadScenesActivity
import com.dorrinia.tantalk.model.SectionType
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.tencent.bugly.crashreport.CrashReport
import connection.ConnectionState
import constant.RefreshState
import constant.SpinnerStyle
import device.info.PollingRequest
import device.info.PollingTransport
import loading.LoadingCallback
import loadmore.LoadMoreController
import parser.SocketPacket
import reflection.ReflectionUtils
import socket.MessageType
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import kotlin.math.max
import kotlin.math.min
import okhttp3.f0_2
import okhttp3.i0
import org.json.JSONObject

// kind selects which wrapped target and behaviour this shared callback uses
class AdapterCallback(val kind: Int) : LoadingCallback, DismissListener, ObjectConstructor<Any?>, SpeechCallback,
    LoadMoreController, CalendarObserver, okhttp3.e_2 {
    /**
     * The target must match the kind, because every member casts it to the type that kind expects.
     * A mismatch fails with ClassCastException on first use, not here.
     */
    constructor(target: Any?, kind: Int) : this(kind) { this.target = target }
    /**
     * Kind 6 holds a Field. Making it accessible once here lifts Java access checks for every
     * later reflective use through this instance.
     */
    constructor(field: Field) : this(6) {
        this.target = field
        field.isAccessible = true
    }

    private fun discardFrame(bytes: ByteArray) {}
    private fun discardChunk(bytes: ByteArray) {}
    private fun discardPayload(bytes: ByteArray) {}
    private fun discardBuffer(bytes: ByteArray) {}
    private fun releaseState() {}
    private fun resetState() {}

    var target: Any? = null

    /**
     * Kind 3 wraps an AuthTask, and every other kind is treated as a PayTask.
     */
    override fun cancelLoading() {
        when (kind) {
            3 -> {
                AuthTask.a((target as AuthTask))
            }

            else -> {
                (target as PayTask)?.dismissLoading()
            }
        }
    }

    /**
     * Response headers are emitted before the status is checked, so listeners see them on failed
     * responses too.
     */
    override fun b(call: okhttp3.internal.connection.i_2, response: f0_2) {
        val info = target as PollingRequest
        info.response = response
        info.emit("responseHeaders", response!!.f.i())
        try {
            // On a non-success status the numeric code becomes the IOException message, e.g.
            // "404".
            if (info.response.d()) {
                val body: i0? = info.response.g
                try {
                    // "success" follows "data" only when the body read finished. A read failure
                    // emits "error" instead and never "success".
                    info.emit("data", body!!.k())
                    info.emit("success")
                } catch (e: IOException) {
                    info.emit("error", e)
                }
            } else {
                info.emit("error", IOException(Integer.toString(response.d)))
            }
        } finally {
            // Closing in finally releases the response on every path, including a failed body
            // read.
            response!!.close()
        }
    }

    /**
     * The kind picks the receiving view model, and any kind not listed goes to AmReadingViewModel.
     */
    override fun onText(result: String) {
        when (kind) {
            12 -> {
                val viewModel = (target as RecordingViewModel)
                launchInViewModelScope(viewModel, WavPathUpdateCoroutine(viewModel, result))
            }

            15 -> {
                val viewModel = (target as ChatViewModel)
                launchInViewModelScope(viewModel, SendWavCoroutine(viewModel, result))
            }

            21 -> {
                val viewModel = (target as AmReadingDetailViewModel)
                // The path is stored before the flag is posted, so observers reacting to the flag
                // read the new path.
                viewModel.filePath = result
                viewModel.titleData.postValue(true)
            }

            22 -> {
                val viewModel = (target as RemediationViewModel)
                viewModel.audioPath = result
                viewModel.progressHandlerLiveData.postValue(true)
            }

            else -> {
                (target as AmReadingViewModel).chatLive.postValue(result)
            }
        }
    }

    fun animateSpinner(offset: Int): ValueAnimator {
        return (target as SmartRefreshLayout)!!.g(
            offset, 0,
            (target as SmartRefreshLayout).z, (target as SmartRefreshLayout).f
        )
    }

    override fun refreshContent() {
        when (kind) {
            13 -> {
                (target as SpokenFragment).let { spokenFragment ->
                    spokenFragment.getViewModel().loadSpokenPages(
                        spokenFragment.getSpokenTag(), false
                    )
                }
            }

            20 -> {
                val defaultValue = NotificationActivity.DEFAULT_VALUE
                (target as NotificationActivity).getViewModel().loadNotificationsPage(false)
            }

            else -> {
                val defaultValue = ReadingReviewListActivity.defaultValue
                (target as ReadingReviewListActivity).getViewModel().refresh()
            }
        }
    }

    // Returns false once a close packet arrives so decoding stops
    fun handlePacket(packet: SocketPacket): Boolean {
        val transport = target as PollingTransport
        // An "open" packet only promotes a transport that is still OPENING. A repeated one leaves
        // the state alone but is still passed on as "packet" below.
        if (transport.readyState == ConnectionState.OPENING && "open" == packet.type) {
            transport.readyState = ConnectionState.OPEN
            transport.writable = true
            transport.emit("open")
        }
        if ("close" == packet.type) {
            // The close packet itself is never emitted as "packet".
            transport.readyState = ConnectionState.CLOSED
            transport.emit("close")
            return false
        }
        transport.emit("packet", packet)
        return true
    }

    /**
     * The exception may be null and is forwarded as it is.
     */
    override fun g(call: okhttp3.internal.connection.i_2, e: IOException?) {
        (target as PollingRequest).emit("error", e)
    }

    /**
     * Only kind 15 streams audio, and every other kind drops the bytes.
     */
    override fun onAudio(bytes: ByteArray?) {
        when (kind) {
            15 -> {
                val viewModel = (target as ChatViewModel)
                val manager = viewModel.socketManager
                val type = MessageType.AUDIO_STREAM.value
                val audioUuid = viewModel.currentAudioId ?: ""
                // This is a post-increment, so after onStart resets speakCount the first chunk
                // carries index 0, the next 1, and so on.
                val sequence = viewModel.speakCount++
                val payload = JSONObject()
                payload.put("uuid", audioUuid)
                payload.put("stream", bytes)
                payload.put("index", sequence)
                manager.send(type, payload, null)
            }

            else -> {}
        }
    }

    /**
     * A missing key reads as false.
     */
    fun readFlag(key: String): Boolean {
        return (target as SharedPreferences).getBoolean(key, false)
    }

    override fun construct(): Any? {
        when (kind) {
            // Kind 7 allocates without running any constructor, so fields keep JVM defaults (null,
            // 0, false) rather than their initializer values.
            7 -> {
                val type = (target as Class<*>)
                try {
                    return UnsafeAllocator.INSTANCE.newInstance(type)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + type + "."
                                + " Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }

            else -> {}
        }
        // Every other kind must hold a Constructor that takes no arguments.
        val constructor = (target as Constructor<*>)
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionUtils.describeConstructor(constructor) + "' with no args",
                e
            )
        } catch (e: InvocationTargetException) {
            // The wrapper is dropped so the exception thrown inside the constructor itself is
            // reported as the cause.
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionUtils.describeConstructor(constructor) + "' with no args",
                e.cause
            )
        } catch (e: IllegalAccessException) {
            throw RuntimeException(
                "Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e
            )
        }
    }

    /**
     * length is the new spinner offset: positive pulls the header down, negative pulls the footer
     * up. State changes from the drag apply only when virtualAnalysis is true.
     */
    fun updateSpinnerOffset(length: Int, virtualAnalysis: Boolean) {
        val spinningOffset = (target as SmartRefreshLayout)
        val oldTouchState: Int = spinningOffset.b
        // Nothing is done when the offset is unchanged, unless the header or footer g() still asks
        // for updates.
        if (oldTouchState != length || (spinningOffset.r0 != null
                    && (spinningOffset.r0 as SimpleComponent).g()) || (spinningOffset.s0 != null
                    && (spinningOffset.s0 as SimpleComponent).g())
        ) {
            val oldSpinner: Int = spinningOffset.b
            spinningOffset.b = length
            if (virtualAnalysis) {
                val state = spinningOffset.y0
                if (state.isDragging || state.isOpening) {
                    // Values below 10 are a multiple of g0, larger ones are absolute: o0 = 2 with
                    // g0 = 100 gives 200, while o0 = 150 gives 150.
                    val headerHeight =
                        if (spinningOffset.o0 < 10) spinningOffset.o0 * spinningOffset.g0
                        else spinningOffset.o0.toFloat()
                    if (length > headerHeight) {
                        if (spinningOffset.x0 != RefreshState.ReleaseToTwoLevel) { // 如果不是二楼状态则命令为释放刷新状态
                            spinningOffset.w0.v(RefreshState.ReleaseToRefresh)
                        }
                    } else {
                        // Same rule for the footer: p0 below 10 scales i0, otherwise p0 is used as
                        // is.
                        val footerHeight =
                            if (spinningOffset.p0 < 10) spinningOffset.p0 * spinningOffset.i0
                            else spinningOffset.p0.toFloat()
                        // Pulling up past the footer threshold asks for load release, but never
                        // while T is set.
                        if (-length > footerHeight && !spinningOffset.T) {
                            spinningOffset.w0.v(RefreshState.ReleaseToLoad)
                        } else if (length < 0 && !spinningOffset.T) {
                            spinningOffset.w0.v(RefreshState.PullUpToLoad)
                        } else if (length > 0) {
                            spinningOffset.w0.v(RefreshState.PullDownToRefresh)
                        }
                    }
                }
            }
            if (spinningOffset.t0 != null) {
                val thisView = SpinnerStyle.d
                var `fun` = false
                var flag = false
                // An offset of exactly 0 enters both the header and the footer checks.
                if (length >=0) {
                    if (spinningOffset.j(spinningOffset.F, spinningOffset.r0)) {
                        `fun` = true;flag = true
                    } else if (oldSpinner < 0) { // 从负数区域移动到正数区域时
                        // Crossing from the pulled-up side still pushes an update. The offset is 0
                        // unless j() allows the header offset, so the content leaves the old
                        // footer position.
                        flag = true
                    }
                }
                if (length <= 0) {
                    if (spinningOffset.j(spinningOffset.G, spinningOffset.s0)) {
                        `fun` = true;flag = true
                    } else if (oldSpinner > 0) { // 从正数区域移动到负数区域时
                        flag = true
                    }
                }
                val offset = if (`fun`) length else 0
                if (flag) {
                    spinningOffset.t0?.d(offset, spinningOffset.s, spinningOffset.t)
                    if (spinningOffset.T && spinningOffset.U && spinningOffset.H && spinningOffset.s0 != null && (spinningOffset.s0?.spinnerStyle == thisView) && spinningOffset.i(
                            spinningOffset.C
                        )
                    ) {
                        val footerHeight = spinningOffset.s0?.getView()
                        // The footer is only moved downward, and negative offsets pin it at 0.
                        footerHeight?.translationY = max(0, offset).toFloat()
                    }
                    // A repaint is needed when a component is drawn behind the content (style e)
                    // or has a nonzero A0/B0 state, because moving the content alone leaves that
                    // area stale.
                    val headerBehind =
                        (spinningOffset.D && spinningOffset.r0 != null
                                && spinningOffset.r0?.spinnerStyle == SpinnerStyle.e) || spinningOffset.A0 != 0
                    val footerBehind =
                        (spinningOffset.E && spinningOffset.s0 != null
                                && spinningOffset.s0?.spinnerStyle == SpinnerStyle.e) || spinningOffset.B0 != 0
                    if (headerBehind && (offset >= 0 || oldSpinner > 0) || footerBehind && (offset <= 0 || oldSpinner < 0)) {
                        spinningOffset.invalidate()
                    }
                }
            }
            // This also runs when the offset has just left the positive range, so the header
            // receives its final 0.
            if ((length >= 0 || oldSpinner > 0) && spinningOffset.r0 != null) {
                val pullingDownY: Int = max(length, 0)
                val headerHeight =
                    if (spinningOffset.o0 < 10) spinningOffset.o0 * spinningOffset.g0
                    else spinningOffset.o0.toFloat()
                val headerMaxDragHeight =
                    if (spinningOffset.m0 < 10) spinningOffset.m0 * spinningOffset.g0
                    else spinningOffset.m0.toFloat()
                // E.g. 150 pulled with a 100 header gives 1.5. percent passes 1 beyond the trigger
                // point.
                val percent = pullingDownY * 1.0f / headerHeight
                if (spinningOffset.i(spinningOffset.B) ||
                    spinningOffset.x0 == RefreshState.RefreshFinish && !virtualAnalysis
                ) {
                    // Header views are moved only when the offset actually changed.
                    if (oldSpinner != spinningOffset.b) {
                        if (spinningOffset.r0!!.spinnerStyle == SpinnerStyle.d) {
                            spinningOffset.r0!!.getView().translationY =
                                spinningOffset.b.toFloat()
                            if (spinningOffset.A0 != 0 && spinningOffset.u0 != null
                                && !spinningOffset.j(
                                    spinningOffset.F,
                                    spinningOffset.r0
                                )
                            ) {
                                spinningOffset.invalidate()
                            }
                        } else if (spinningOffset.r0!!.spinnerStyle.c) {
                            // For resizing styles the header is remeasured to the offset minus its
                            // margins, never below 0, and laid out from k0.
                            val thisView = spinningOffset.r0!!.getView()
                            var lp: ViewGroup.LayoutParams? = thisView.layoutParams
                            lp =
                                if (lp is ViewGroup.MarginLayoutParams) lp else SmartRefreshLayout.K0
                            thisView.measure(
                                MeasureSpec.makeMeasureSpec(
                                    thisView.measuredWidth,
                                    MeasureSpec.EXACTLY
                                ),
                                MeasureSpec.makeMeasureSpec(
                                    max(
                                        0,
                                        spinningOffset.b - lp.bottomMargin - lp.topMargin
                                    ),
                                    MeasureSpec.EXACTLY
                                )
                            )
                            val left = lp.leftMargin
                            val top: Int = spinningOffset.k0 + lp.topMargin
                            thisView.layout(
                                left, top, left + thisView.measuredWidth,
                                top + thisView.measuredHeight
                            )
                        }
                        (spinningOffset.r0 as SimpleComponent).i(
                            virtualAnalysis,
                            pullingDownY,
                            spinningOffset.g0,
                            headerMaxDragHeight.toInt(),
                            percent
                        )
                    }
                    if (virtualAnalysis && (spinningOffset.r0 as SimpleComponent).g()) {
                        // A width of 0 is replaced by 1 so the ratio never divides by zero.
                        val width = spinningOffset.width
                        (spinningOffset.r0 as SimpleComponent).h(
                            spinningOffset.j / if (width == 0) 1 else width,
                            spinningOffset.j.toInt(),
                            width
                        )
                    }
                }
            }
            // This mirrors the header path and also runs when the offset has just left the
            // negative range.
            if ((length <= 0 || oldSpinner < 0) && spinningOffset.s0 != null) {
                // The footer gets a positive distance: -80 gives 80, and positive offsets give 0.
                val pullingUpY: Int = -min(length, 0)
                val footerHeight =
                    if (spinningOffset.p0 < 10) spinningOffset.p0 * spinningOffset.i0
                    else spinningOffset.p0.toFloat()
                val footerMaxDragHeight =
                    if (spinningOffset.n0 < 10) spinningOffset.n0 * spinningOffset.i0
                    else spinningOffset.n0.toFloat()
                val percent = pullingUpY * 1.0f / footerHeight
                if (spinningOffset.i(spinningOffset.C) ||
                    spinningOffset.x0 == RefreshState.LoadFinish && !virtualAnalysis
                ) {
                    if (oldSpinner != spinningOffset.b) {
                        if (spinningOffset.s0!!.spinnerStyle == SpinnerStyle.d) {
                            spinningOffset.s0!!.getView().translationY =
                                spinningOffset.b.toFloat()
                            if (spinningOffset.B0 != 0 && spinningOffset.u0 != null
                                && !spinningOffset.j(
                                    spinningOffset.G,
                                    spinningOffset.s0
                                )
                            ) {
                                spinningOffset.invalidate()
                            }
                        } else if (spinningOffset.s0!!.spinnerStyle.c) {
                            val thisView = spinningOffset.s0!!.getView()
                            var lp: ViewGroup.LayoutParams? = thisView.layoutParams
                            lp =
                                if (lp is ViewGroup.MarginLayoutParams) lp else SmartRefreshLayout.K0
                            thisView.measure(
                                MeasureSpec.makeMeasureSpec(
                                    thisView.measuredWidth,
                                    MeasureSpec.EXACTLY
                                ),
                                MeasureSpec.makeMeasureSpec(
                                    max(
                                        0, -spinningOffset.b
                                                - lp.bottomMargin - lp.topMargin
                                    ), MeasureSpec.EXACTLY
                                )
                            )
                            val left = lp.leftMargin
                            // The footer is laid out upward from this bottom edge, measuredHeight
                            // + topMargin - l0.
                            val bottom: Int = spinningOffset.measuredHeight + lp.topMargin -
                                    spinningOffset.l0
                            thisView.layout(
                                left, bottom - thisView.measuredHeight, left + thisView.measuredWidth,
                                bottom
                            )
                        }
                        (spinningOffset.s0 as SimpleComponent).i(
                            virtualAnalysis,
                            pullingUpY,
                            spinningOffset.i0,
                            footerMaxDragHeight.toInt(),
                            percent
                        )
                    }
                    if (virtualAnalysis && (spinningOffset.s0 as SimpleComponent).g()) {
                        val width = spinningOffset.width
                        (spinningOffset.s0 as SimpleComponent).h(
                            spinningOffset.j / if (width == 0) 1 else width,
                            spinningOffset.j.toInt(),
                            width
                        )
                    }
                }
            }
        }
    }

    fun handleDateSelected(date: CalendarDate?, isClick: Boolean) {
        // A null date is ignored and playback is left untouched.
        if (date == null) return
        // Current audio is stopped and each reference cleared before the new date loads, so
        // nothing keeps playing for the old date and no released player is reused.
        AudioPlayerManager.setAudioId(null)
        AudioPlayerManager.getTimer()?.cancel()
        AudioPlayerManager.setTimer(null)
        AudioPlayerManager.getListener()?.stop()
        AudioPlayerManager.setListener(null)
        AudioPlayerManager.getPlayer()?.release()
        AudioPlayerManager.setPlayer(null)

        (target as AmReadingActivity).let { activity ->
            if (isClick) activity.binding.scrollView.post { activity.binding.scrollView.scrollTo(0, 0) }
            activity.binding.todayView.isVisible = !date.isCurrentDay
            activity.updateMonthTitle(date.year, date.month)
            activity.updateCalendarArrows(date.year, date.month)
            // The page is reset without animation so the new date opens on the first page.
            if (activity.binding.viewPager.currentItem != 0) {
                activity.binding.viewPager.setCurrentItem(0, false)
            }
            activity.getReadingViewModel().pagerStateLive.setValue(RecordFilterDefaults)
            activity.getReadingViewModel()
                .loadReadingByDate(date.year, date.month, date.day, true)
        }
    }

    fun openSection(type: SectionType) {
        (target as FreeTrainFragment).let { fagment ->
            if (type is SectionType.ChatSectionType) {
                // A detached fragment has no activity, so nothing is started.
                fagment.activity?.startActivity(Intent(fagment.activity,ChatScenesActivity::class.java))
            } else {
                fagment.activity?.startActivity(Intent(fagment.activity,ReadScenesActivity::class.java))
            }
        }
    }

    /**
     * Dismissal finishes the call screen held by the ConnectionTask.
     */
    override fun onDismiss() {
        ((target as ConnectionTask).target as AUIAICallInCallActivity).finish()
    }

    override fun reloadContent() {
        when (kind) {
            13 -> {
                (target as SpokenFragment).let { spokenFragment ->
                    spokenFragment.getViewModel().loadSpokenPages(
                        spokenFragment.getSpokenTag(), false
                    )
                }
            }

            20 -> {
                val defaultValue = NotificationActivity.DEFAULT_VALUE
                (target as NotificationActivity).getViewModel().loadNotificationsPage(false)
            }

            else -> {
                val defaultValue = ReadingReviewListActivity.defaultValue
                (target as ReadingReviewListActivity).getViewModel().refresh()
            }
        }
    }

    fun setComponentState(component: SimpleComponent, state: Int) {
        val thisView = target as SmartRefreshLayout
        // Paint is created lazily, and only for a nonzero state.
        if (thisView.u0 == null && state != 0) {
            thisView.u0 = Paint()
        }
        // The header state goes to A0 and the footer state to B0. Any other component is ignored.
        if (component.equals(thisView.r0)) {
            thisView.A0 = state
        } else if (component.equals(thisView.s0)) {
            thisView.B0 = state
        }
    }

    fun saveFlag(key: String, isVis: Boolean) {
        val editor = (target as SharedPreferences).edit()
        editor.putBoolean(key, isVis)
        // apply writes in the background and returns at once, and a failed write is not reported.
        editor.apply()
    }

    override fun onError(t: Throwable?) {
        when (kind) {
            12 -> {
                val viewModel = (target as RecordingViewModel)
                // A null Throwable fails at t!! with NullPointerException before anything is
                // launched.
                launchInViewModelScope(viewModel, RecordingErrorCoroutine(t!!, viewModel))
            }

            15 -> {
                // The error is reported to Bugly only when j_2.u() is false. Otherwise it is just
                // printed.
                if (!j_2.u()) {
                    CrashReport.postCatchedException(t)
                } else {
                    t?.printStackTrace()
                }
                // t!! throws on a null t here, so a null error is never posted to the view model.
                l_2.c(Log.ERROR, "Exception", com.bumptech.glide.c_2.x(t!!))

                (target as ChatViewModel).mutableFinish.postValue(t)
            }

            21 -> {
                if (!j_2.u()) {
                    CrashReport.postCatchedException(t)
                } else {
                    t?.printStackTrace()
                }
                l_2.c(Log.ERROR, "Exception", com.bumptech.glide.c_2.x(t!!))

                (target as AmReadingDetailViewModel).contentData.postValue(t)
            }

            22 -> {
                if (!j_2.u()) {
                    CrashReport.postCatchedException(t)
                } else {
                    t?.printStackTrace()
                }
                l_2.c(Log.ERROR, "Exception", com.bumptech.glide.c_2.x(t!!))

                (target as RemediationViewModel).statusLiveData.postValue(t)
            }

            else -> {
                if (!j_2.u()) {
                    CrashReport.postCatchedException(t)
                } else {
                    t?.printStackTrace()
                }
                l_2.c(Log.ERROR, "Exception", com.bumptech.glide.c_2.x(t!!))

                (target as AmReadingViewModel).chatState.postValue(t)
            }
        }
    }

    override fun onStart() {
        when (kind) {
            12 -> {
                val viewModel = (target as RecordingViewModel)
                launchInViewModelScope(viewModel, RestartRecordingCoroutine(viewModel))
            }

            15 -> {
                // The timestamp and speakCount are reset together, so chunk indexes restart at 0
                // for this session.
                val startTime = System.currentTimeMillis()
                val viewModel = (target as ChatViewModel).apply {
                    this.startTime = startTime
                    speakCount = 0
                }
                // Any earlier monitor is cancelled first, so at most one VolumeMonitor runs per
                // view model.
                if (viewModel.job?.isActive == true) viewModel.job?.cancel()
                viewModel.job = launchInViewModelScope(viewModel, VolumeMonitor(viewModel))
            }

            // Kinds 21 and 22 need nothing at start.
            21, 22 -> {}

            else -> {
                val viewModel = (target as AmReadingViewModel)
                // The same single-job rule applies to amplitude polling.
                if (viewModel.loadJob?.isActive == true) viewModel.loadJob?.cancel()
                viewModel.loadJob = launchInViewModelScope(viewModel, AmplitudePollCoroutine(viewModel))
            }
        }
    }

    fun setRefreshState(state: RefreshState) {
        val thisView = target as SmartRefreshLayout

        // Branches are keyed by the RefreshState ordinal
        when (state.ordinal) {
            // Reordering RefreshState changes which branch each state takes. In the usual shape,
            // l() sets the main state when the header (B) or footer (C) is enabled and nothing is
            // opening. Otherwise only the vice state records it.
            1 -> {
                if (!thisView.x0.isOpening && thisView.i(thisView.B)) {
                    thisView.l(RefreshState.PullDownToRefresh)
                } else {
                    thisView.setViceState(RefreshState.PullDownToRefresh)
                }
            }

            2 -> {
                // The main load state changes only when C is enabled, nothing is opening or
                // finishing, and T, H and U are not all true.
                if (!(thisView.i(thisView.C) &&
                            !thisView.x0.isOpening &&
                            !thisView.x0.isFinishing && (
                            !thisView.T ||
                                    !thisView.H ||
                                    !thisView.U)
                    )
                ) {
                    thisView.setViceState(RefreshState.PullUpToLoad)
                } else {
                    thisView.l(RefreshState.PullUpToLoad)
                }
            }

            3 -> {
                if (!thisView.x0.isOpening && thisView.i(thisView.B)) {
                    thisView.l(RefreshState.PullDownCanceled)
                    // The cancel is applied and then settled straight into None.
                    setRefreshState(RefreshState.None)
                } else {
                    thisView.setViceState(RefreshState.PullDownCanceled)
                }
            }

            4 -> {
                // Unlike the pull-up branch, finishing does not block this cancel.
                if (!(thisView.i(thisView.C) &&
                            !thisView.x0.isOpening && (
                            !thisView.T ||
                                    !thisView.H ||
                                    !thisView.U)
                    )
                ) {
                    thisView.setViceState(RefreshState.PullUpCanceled)
                } else {
                    thisView.l(RefreshState.PullUpCanceled)
                    setRefreshState(RefreshState.None)
                }
            }

            5 -> if (!thisView.x0.isOpening && thisView.i(
                    thisView.B
                )
            ) {
                thisView.l(RefreshState.ReleaseToRefresh)
            } else {
                thisView.setViceState(RefreshState.ReleaseToRefresh)
            }

            6 -> if (!(thisView.i(thisView.C) &&
                        !thisView.x0.isOpening && !thisView.x0.isFinishing &&
                        !(thisView.T && thisView.H && thisView.U))
            ) {
                thisView.setViceState(RefreshState.ReleaseToLoad)
            } else {
                thisView.l(RefreshState.ReleaseToLoad)
            }

            // When the state is already None at offset 0, nothing happens.
            0 -> if (thisView.x0 != RefreshState.None && thisView.b == 0) {
                thisView.l(RefreshState.None)
            } else if (thisView.b != 0) { // 如果改变状态时偏移量未归零，则通过动画移动到0位置
                animateSpinner(0)
            }

            7 -> if (!thisView.x0.isOpening && thisView.i(
                    thisView.B
                )
            ) {
                thisView.l(RefreshState.ReleaseToTwoLevel)
            } else {
                thisView.setViceState(RefreshState.ReleaseToTwoLevel)
            }

            9 -> if (!thisView.x0.isOpening && thisView.i(
                    thisView.B
                )
            ) {
                thisView.l(RefreshState.RefreshReleased)
            } else {
                thisView.setViceState(RefreshState.RefreshReleased)
            }

            10 -> if (!thisView.x0.isOpening && thisView.i(
                    thisView.C
                )
            ) {
                thisView.l(RefreshState.LoadReleased)
            } else {
                thisView.setViceState(RefreshState.LoadReleased)
            }

            // Refreshing and loading bypass l() and go through their own setters.
            11 -> thisView.setStateRefreshing(true)

            12 -> thisView.setStateLoading(true)

            else -> {
                // Remaining states, including ordinal 8, are applied unconditionally.
                thisView.l(state)
            }
        }
    }

}
