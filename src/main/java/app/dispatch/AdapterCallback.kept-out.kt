// First-commit text of AdapterCallback.kt that the build no longer uses, moved here verbatim and kept out
// of the build: parts nothing in the app reaches (library internals, older code since rewritten).
// Line numbers are the first commit's.

// from line 3
import android.animation.ValueAnimator

// from line 5
import android.content.SharedPreferences

// from line 8
import android.view.View.MeasureSpec
import android.view.ViewGroup

// from line 13
import calendar.widget.internal.CalendarObserver
import camera.DismissListener
import com.alipay.sdk.app.AuthTask
import com.alipay.sdk.app.PayTask

// from line 18
import com.blankj.utilcode.util.j_2
import com.blankj.utilcode.util.l_2
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator

// from line 24
import com.dorrinia.tantalk.feature.module.main.basics.readalong.recording.RecordingErrorCoroutine

// from line 26
import com.dorrinia.tantalk.feature.module.main.basics.readalong.recording.RestartRecordingCoroutine
import com.dorrinia.tantalk.feature.module.main.basics.readalong.recording.WavPathUpdateCoroutine

// from line 40
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AmplitudePollCoroutine

// from line 45
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleComponent

// from line 48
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

// from line 69
class AdapterCallback(val kind: Int) : LoadingCallback, DismissListener, ObjectConstructor<Any?>, SpeechCallback,
    LoadMoreController, CalendarObserver, okhttp3.e_2 {

// from line 77
     * Kind 6 holds a Field. Making it accessible once here lifts Java access checks for every
     * later reflective use through this instance.

// from line 80
    constructor(field: Field) : this(6) {
        this.target = field
        field.isAccessible = true

// from line 95
     * Kind 3 wraps an AuthTask, and every other kind is treated as a PayTask.

// from line 97
    override fun cancelLoading() {
        when (kind) {
            3 -> {
                AuthTask.a((target as AuthTask))

// from line 103
            else -> {
                (target as PayTask)?.dismissLoading()

// from line 110
     * Response headers are emitted before the status is checked, so listeners see them on failed
     * responses too.

// from line 113
    override fun b(call: okhttp3.internal.connection.i_2, response: f0_2) {
        val info = target as PollingRequest
        info.response = response
        info.emit("responseHeaders", response!!.f.i())

// from line 118
            // On a non-success status the numeric code becomes the IOException message, e.g.
            // "404".
            if (info.response.d()) {
                val body: i0? = info.response.g

// from line 123
                    // "success" follows "data" only when the body read finished. A read failure
                    // emits "error" instead and never "success".
                    info.emit("data", body!!.k())
                    info.emit("success")
                } catch (e: IOException) {
                    info.emit("error", e)

// from line 130
            } else {
                info.emit("error", IOException(Integer.toString(response.d)))

// from line 133
        } finally {
            // Closing in finally releases the response on every path, including a failed body
            // read.
            response!!.close()

// from line 145
            12 -> {

// from line 147
                launchInViewModelScope(viewModel, WavPathUpdateCoroutine(viewModel, result))

// from line 157
                // The path is stored before the flag is posted, so observers reacting to the flag
                // read the new path.

// from line 160
                viewModel.titleData.postValue(true)

// from line 163
            22 -> {

// from line 166
                viewModel.progressHandlerLiveData.postValue(true)

// from line 169
            else -> {
                (target as AmReadingViewModel).chatLive.postValue(result)

// from line 175
    fun animateSpinner(offset: Int): ValueAnimator {
        return (target as SmartRefreshLayout)!!.g(
            offset, 0,
            (target as SmartRefreshLayout).z, (target as SmartRefreshLayout).f
        )

// from line 182
    override fun refreshContent() {

// from line 186
                    spokenFragment.getViewModel().loadSpokenPages(
                        spokenFragment.getSpokenTag(), false
                    )

// from line 193
                val defaultValue = NotificationActivity.DEFAULT_VALUE
                (target as NotificationActivity).getViewModel().loadNotificationsPage(false)

// from line 197
            else -> {

// from line 199
                (target as ReadingReviewListActivity).getViewModel().refresh()

// from line 204
    // Returns false once a close packet arrives so decoding stops
    fun handlePacket(packet: SocketPacket): Boolean {
        val transport = target as PollingTransport
        // An "open" packet only promotes a transport that is still OPENING. A repeated one leaves
        // the state alone but is still passed on as "packet" below.
        if (transport.readyState == ConnectionState.OPENING && "open" == packet.type) {
            transport.readyState = ConnectionState.OPEN
            transport.writable = true
            transport.emit("open")

// from line 214
        if ("close" == packet.type) {
            // The close packet itself is never emitted as "packet".
            transport.readyState = ConnectionState.CLOSED
            transport.emit("close")
            return false

// from line 220
        transport.emit("packet", packet)
        return true

// from line 225
     * The exception may be null and is forwarded as it is.

// from line 227
    override fun g(call: okhttp3.internal.connection.i_2, e: IOException?) {
        (target as PollingRequest).emit("error", e)

// from line 239
                val type = MessageType.AUDIO_STREAM.value

// from line 248
                manager.send(type, payload, null)

// from line 262
    override fun construct(): Any? {

// from line 264
            // Kind 7 allocates without running any constructor, so fields keep JVM defaults (null,
            // 0, false) rather than their initializer values.
            7 -> {
                val type = (target as Class<*>)

// from line 269
                    return UnsafeAllocator.INSTANCE.newInstance(type)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + type + "."
                                + " Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )

// from line 281
        // Every other kind must hold a Constructor that takes no arguments.
        val constructor = (target as Constructor<*>)

// from line 284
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

// from line 306
     * length is the new spinner offset: positive pulls the header down, negative pulls the footer
     * up. State changes from the drag apply only when virtualAnalysis is true.

// from line 309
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

// from line 332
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

// from line 350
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

// from line 365
                if (length <= 0) {
                    if (spinningOffset.j(spinningOffset.G, spinningOffset.s0)) {
                        `fun` = true;flag = true
                    } else if (oldSpinner > 0) { // 从正数区域移动到负数区域时
                        flag = true

// from line 372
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

// from line 383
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

// from line 397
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

// from line 413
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

// from line 424
                                spinningOffset.invalidate()

// from line 426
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

// from line 453
                        (spinningOffset.r0 as SimpleComponent).i(
                            virtualAnalysis,
                            pullingDownY,
                            spinningOffset.g0,
                            headerMaxDragHeight.toInt(),
                            percent
                        )

// from line 461
                    if (virtualAnalysis && (spinningOffset.r0 as SimpleComponent).g()) {
                        // A width of 0 is replaced by 1 so the ratio never divides by zero.
                        val width = spinningOffset.width
                        (spinningOffset.r0 as SimpleComponent).h(
                            spinningOffset.j / if (width == 0) 1 else width,
                            spinningOffset.j.toInt(),
                            width
                        )

// from line 472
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

// from line 487
                    if (oldSpinner != spinningOffset.b) {
                        if (spinningOffset.s0!!.spinnerStyle == SpinnerStyle.d) {
                            spinningOffset.s0!!.getView().translationY =
                                spinningOffset.b.toFloat()
                            if (spinningOffset.B0 != 0 && spinningOffset.u0 != null
                                && !spinningOffset.j(
                                    spinningOffset.G,
                                    spinningOffset.s0
                                )

// from line 497
                                spinningOffset.invalidate()

// from line 499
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

// from line 526
                        (spinningOffset.s0 as SimpleComponent).i(
                            virtualAnalysis,
                            pullingUpY,
                            spinningOffset.i0,
                            footerMaxDragHeight.toInt(),
                            percent
                        )

// from line 534
                    if (virtualAnalysis && (spinningOffset.s0 as SimpleComponent).g()) {
                        val width = spinningOffset.width
                        (spinningOffset.s0 as SimpleComponent).h(
                            spinningOffset.j / if (width == 0) 1 else width,
                            spinningOffset.j.toInt(),
                            width
                        )

// from line 547
    fun handleDateSelected(date: CalendarDate?, isClick: Boolean) {

// from line 552
        AudioPlayerManager.setAudioId(null)
        AudioPlayerManager.getTimer()?.cancel()
        AudioPlayerManager.setTimer(null)
        AudioPlayerManager.getListener()?.stop()
        AudioPlayerManager.setListener(null)
        AudioPlayerManager.getPlayer()?.release()
        AudioPlayerManager.setPlayer(null)

// from line 562
            activity.binding.todayView.isVisible = !date.isCurrentDay

// from line 566
            if (activity.binding.viewPager.currentItem != 0) {
                activity.binding.viewPager.setCurrentItem(0, false)

// from line 569
            activity.getReadingViewModel().pagerStateLive.setValue(RecordFilterDefaults)
            activity.getReadingViewModel()
                .loadReadingByDate(date.year, date.month, date.day, true)

// from line 575
    fun openSection(type: SectionType) {

// from line 580
            } else {

// from line 593
    override fun reloadContent() {

// from line 597
                    spokenFragment.getViewModel().loadSpokenPages(
                        spokenFragment.getSpokenTag(), false
                    )

// from line 604
                val defaultValue = NotificationActivity.DEFAULT_VALUE
                (target as NotificationActivity).getViewModel().loadNotificationsPage(false)

// from line 608
            else -> {

// from line 610
                (target as ReadingReviewListActivity).getViewModel().refresh()

// from line 615
    fun setComponentState(component: SimpleComponent, state: Int) {
        val thisView = target as SmartRefreshLayout
        // Paint is created lazily, and only for a nonzero state.
        if (thisView.u0 == null && state != 0) {
            thisView.u0 = Paint()

// from line 621
        // The header state goes to A0 and the footer state to B0. Any other component is ignored.
        if (component.equals(thisView.r0)) {
            thisView.A0 = state
        } else if (component.equals(thisView.s0)) {
            thisView.B0 = state

// from line 642
                launchInViewModelScope(viewModel, RecordingErrorCoroutine(t!!, viewModel))

// from line 648
                if (!j_2.u()) {

// from line 650
                } else {

// from line 654
                l_2.c(Log.ERROR, "Exception", com.bumptech.glide.c_2.x(t!!))

// from line 656
                (target as ChatViewModel).mutableFinish.postValue(t)

// from line 660
                if (!j_2.u()) {

// from line 662
                } else {

// from line 665
                l_2.c(Log.ERROR, "Exception", com.bumptech.glide.c_2.x(t!!))

// from line 667
                (target as AmReadingDetailViewModel).contentData.postValue(t)

// from line 671
                if (!j_2.u()) {

// from line 673
                } else {

// from line 676
                l_2.c(Log.ERROR, "Exception", com.bumptech.glide.c_2.x(t!!))

// from line 681
            else -> {
                if (!j_2.u()) {

// from line 687
                l_2.c(Log.ERROR, "Exception", com.bumptech.glide.c_2.x(t!!))

// from line 689
                (target as AmReadingViewModel).chatState.postValue(t)

// from line 698
                launchInViewModelScope(viewModel, RestartRecordingCoroutine(viewModel))

// from line 722
                viewModel.loadJob = launchInViewModelScope(viewModel, AmplitudePollCoroutine(viewModel))

// from line 727
    fun setRefreshState(state: RefreshState) {
        val thisView = target as SmartRefreshLayout

// from line 730
        // Branches are keyed by the RefreshState ordinal
        when (state.ordinal) {
            // Reordering RefreshState changes which branch each state takes. In the usual shape,
            // l() sets the main state when the header (B) or footer (C) is enabled and nothing is
            // opening. Otherwise only the vice state records it.
            1 -> {
                if (!thisView.x0.isOpening && thisView.i(thisView.B)) {
                    thisView.l(RefreshState.PullDownToRefresh)

// from line 739
                    thisView.setViceState(RefreshState.PullDownToRefresh)

// from line 743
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

// from line 754
                    thisView.setViceState(RefreshState.PullUpToLoad)

// from line 756
                    thisView.l(RefreshState.PullUpToLoad)

// from line 760
            3 -> {
                if (!thisView.x0.isOpening && thisView.i(thisView.B)) {
                    thisView.l(RefreshState.PullDownCanceled)
                    // The cancel is applied and then settled straight into None.
                    setRefreshState(RefreshState.None)

// from line 766
                    thisView.setViceState(RefreshState.PullDownCanceled)

// from line 770
            4 -> {
                // Unlike the pull-up branch, finishing does not block this cancel.
                if (!(thisView.i(thisView.C) &&
                            !thisView.x0.isOpening && (
                            !thisView.T ||
                                    !thisView.H ||
                                    !thisView.U)
                    )

// from line 779
                    thisView.setViceState(RefreshState.PullUpCanceled)

// from line 781
                    thisView.l(RefreshState.PullUpCanceled)
                    setRefreshState(RefreshState.None)

// from line 786
            5 -> if (!thisView.x0.isOpening && thisView.i(
                    thisView.B
                )

// from line 790
                thisView.l(RefreshState.ReleaseToRefresh)

// from line 792
                thisView.setViceState(RefreshState.ReleaseToRefresh)

// from line 795
            6 -> if (!(thisView.i(thisView.C) &&
                        !thisView.x0.isOpening && !thisView.x0.isFinishing &&
                        !(thisView.T && thisView.H && thisView.U))

// from line 799
                thisView.setViceState(RefreshState.ReleaseToLoad)

// from line 801
                thisView.l(RefreshState.ReleaseToLoad)

// from line 804
            // When the state is already None at offset 0, nothing happens.
            0 -> if (thisView.x0 != RefreshState.None && thisView.b == 0) {
                thisView.l(RefreshState.None)
            } else if (thisView.b != 0) { // 如果改变状态时偏移量未归零，则通过动画移动到0位置
                animateSpinner(0)

// from line 811
            7 -> if (!thisView.x0.isOpening && thisView.i(
                    thisView.B
                )

// from line 815
                thisView.l(RefreshState.ReleaseToTwoLevel)

// from line 817
                thisView.setViceState(RefreshState.ReleaseToTwoLevel)

// from line 820
            9 -> if (!thisView.x0.isOpening && thisView.i(
                    thisView.B
                )

// from line 824
                thisView.l(RefreshState.RefreshReleased)

// from line 826
                thisView.setViceState(RefreshState.RefreshReleased)

// from line 829
            10 -> if (!thisView.x0.isOpening && thisView.i(
                    thisView.C
                )

// from line 833
                thisView.l(RefreshState.LoadReleased)

// from line 835
                thisView.setViceState(RefreshState.LoadReleased)

// from line 838
            // Refreshing and loading bypass l() and go through their own setters.
            11 -> thisView.setStateRefreshing(true)

// from line 841
            12 -> thisView.setStateLoading(true)

// from line 844
                // Remaining states, including ordinal 8, are applied unconditionally.
                thisView.l(state)
