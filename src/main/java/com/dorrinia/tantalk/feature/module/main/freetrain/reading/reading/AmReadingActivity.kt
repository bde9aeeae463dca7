/*
 * Shows the daily reading sentence for a date picked on a calendar, the user's score for it, and a
 * tabbed pager of record lists. initParams wires the click and calendar listeners, limits the
 * calendar to 1 October 2024 through the end of the current month, scrolls to the target date and
 * calls loadSentence. Results come back through LiveData observers on readingViewModel, whose
 * handlers call bindSentence, bindScore, showPlaceHolder and the toggle helpers. The global
 * AudioPlayerManager state is torn down the same way in onPause and exitReading. placeHolder is
 * assigned inside initParams, so onApiError depends on initParams having run first.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.dorrinia.tantalk.core.widget.calendarview.CalendarUtil
import com.google.android.material.tabs.TabLayoutMediator
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.core.extension.Decorate
import com.dorrinia.tantalk.core.extension.CompoundDrawableSide
import com.dorrinia.tantalk.core.extension.Underline
import com.dorrinia.tantalk.core.widget.ViewPagerFragment
import com.dorrinia.tantalk.core.widget.calendarview.BaseMonthView
import com.dorrinia.tantalk.core.widget.calendarview.BaseWeekView
import com.dorrinia.tantalk.core.widget.calendarview.CalendarDate
import com.dorrinia.tantalk.core.widget.dialog.ConfigBottomDialogFragment
import com.dorrinia.tantalk.databinding.ActivityAmReadingBinding
import com.dorrinia.tantalk.feature.common.PagerAdapter
import com.dorrinia.tantalk.feature.module.main.basics.readalong.ScoreAdapter
import com.dorrinia.tantalk.feature.module.main.basics.readalong.ScoreBarAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.FunctionObserver
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.record.AllRecordFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.record.AllRecordViewModel
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.record.MyRecordFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.record.MyRecordViewModel
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.record.ThumbsUpRecordViewModel
import com.dorrinia.tantalk.model.NetworkException
import com.dorrinia.tantalk.model.PlaceHolder
import com.dorrinia.tantalk.model.TextColor
import dates.DateUtils
import ui.dialog.AlertDialogBuilder
import app.dispatch.AdapterCallback
import app.media.AudioPlayerManager
import app.settings.AppSettings
import textspan.decodeLinkSpanData
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

class AmReadingActivity : BaseVBActivity<ActivityAmReadingBinding>() {

    private val dataLoader by lazy { GregorianCalendar() }

    /**
     * GregorianCalendar months are zero-based, so 9 is October; this is the same 1 October 2024
     * lower bound that initParams sets on the calendar delegate, and updateCalendarArrows compares
     * against it.
     */
    private val minDate by lazy { GregorianCalendar(2024, 9, 1) }

    /**
     * Created lazily, so it holds the time of first access; only its month matters, for disabling
     * the right arrow.
     */
    private val maxDate by lazy { GregorianCalendar() }

    /**
     * Each lazy member asks AmReadingProviders for a distinct index and casts the result, so a
     * provider returning another type fails with ClassCastException on first access.
     */
    val binding by lazy { AmReadingProviders(this, 3).invoke() as ActivityAmReadingBinding }
    val pagerAdapter by lazy { AmReadingProviders(this, 2).invoke() as PagerAdapter }
    /**
     * The viewModels delegate scopes these models to this activity, so they outlive configuration
     * changes; the factory comes from the provider only when a model is first created.
     */
    val readingViewModel by viewModels<AmReadingViewModel> {
        AmReadingProviders(this, 4).invoke() as ViewModelProvider.Factory
    }
    val allRecordViewModel by viewModels<AllRecordViewModel> {
        AmReadingProviders(this, 5).invoke() as ViewModelProvider.Factory
    }
    val myRecordViewModel by viewModels<MyRecordViewModel> {
        AmReadingProviders(this, 6).invoke() as ViewModelProvider.Factory
    }
    val thumbsUpRecordViewModel by viewModels<ThumbsUpRecordViewModel> {
        AmReadingProviders(this, 7).invoke() as ViewModelProvider.Factory
    }

    /**
     * Attached to rgOrder in initParams.
     */
    val radioListener by lazy {
        AmReadingProviders(this, 8).invoke() as RadioGroup.OnCheckedChangeListener
    }

    /**
     * JvmField exposes this as a plain field to Java callers, without a getter or setter.
     */
    @JvmField
    var hasLoadedData = false
    /**
     * Always renders two decimals, e.g. a score of 87.5 becomes "87.50".
     */
    private val scoreFormat = DecimalFormat("0.00")

    private val targetDate by lazy { AmReadingProviders(this, 0).invoke() as Date }
    /**
     * Evaluated once; loadSentence copies it into readingAlong on every call, which replaces a
     * true value set by onNewIntent.
     */
    private val readingAlongProvider by lazy { AmReadingProviders(this, 1).invoke() as Boolean }
    val dialogHelper = ReadingTabSelectedListener(this)
    /**
     * Assigned in initParams; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var placeHolder: PlaceHolder
    var viewPagerFragment: ViewPagerFragment? = null
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    @JvmField
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AmReadingTabCallbacks(this,3))

    var configDialog: ConfigBottomDialogFragment? = null

    var readingAlong: Boolean = false
    /**
     * Hands the four view models to the base activity as a list.
     */
    override fun getViewModels(): List<ViewModel>? = listOf(
            readingViewModel,
            allRecordViewModel,
            myRecordViewModel,
            thumbsUpRecordViewModel
        )

    /**
     * The first access to binding here triggers its lazy creation.
     */
    override fun createBinding(): ViewBinding = binding

    /**
     * Only reacts to extras; without a target date it returns after the reading-along check and
     * leaves the calendar where it is.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The flag is only ever raised here, never cleared.
        if (intent.getBooleanExtra("KEY_IS_READING_ALONG", false)) {
            readingAlong = true
        }
        (IntentCompat.getSerializableExtra(intent, "KEY_TARGET_DATE",Date::class.java) ?: return).let { date ->
            val calendar = Calendar.getInstance()
            // Calendar.MONTH is zero-based and the calendar view takes 1-based months, so March
            // (2) is passed as 3.
            calendar.time = date
            binding.calendarView.scrollToCalendar(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        }
    }

    /**
     * Releases the shared audio player when the activity leaves the foreground: cancels the timer,
     * tells the listener to stop, releases the player, and nulls each field so the next playback
     * starts fresh.
     */
    override fun onPause() {
        super.onPause()
        AudioPlayerManager.audioId = null
        AudioPlayerManager.timer?.cancel()
        AudioPlayerManager.timer = null
        AudioPlayerManager.listener?.onStop()
        AudioPlayerManager.listener = null
        AudioPlayerManager.player?.release()
        AudioPlayerManager.player = null
    }

    /**
     * Runs checkPlus in the view model's scope every time the activity returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        val model = readingViewModel
        BaseUtils.launch(model) { model.checkPlus() }
    }

    /**
     * The order matters: listeners first, then the calendar range, then scrolling to the target
     * date, then loadSentence, which reads the selected calendar, and finally the observers.
     */
    override fun initParams(bundle: Bundle?) {

        // bind events
        binding.buttonClose.setOnClickListener(AmReadingClickListener(this,0))
        binding.rgOrder.setOnCheckedChangeListener(radioListener)
        binding.fabNewRecord.setOnClickListener(AmReadingClickListener(this,6))
        binding.reasoningDetailSection.imgMore.setOnClickListener(AmReadingClickListener(this,7))
        binding.reasoningDetailSection.buttonToggleDetail.setOnClickListener(AmReadingClickListener(this,8))
        binding.buttonRecord.setOnClickListener(AmReadingClickListener(this,9))
        binding.dailySentenceL.buttonTogglePhrase.setOnClickListener(AmReadingClickListener(this,10))
        binding.buttonBack.setOnClickListener(AmReadingClickListener(this,11))
        binding.buttonSetting.setOnClickListener(AmReadingClickListener(this,12))

        // Date selection goes through AdapterCallback, month and view changes through
        // AmReadingTabCallbacks; the range code below casts the select listener back to
        // AdapterCallback.
        binding.calendarView.apply {
            setOnCalendarSelectListener(AdapterCallback(this@AmReadingActivity, 23))
            setOnMonthChangeListener(AmReadingTabCallbacks(this@AmReadingActivity,1))
            setOnViewChangeListener(AmReadingTabCallbacks(this@AmReadingActivity,2))
        }
        binding.buttonAction.setOnClickListener(AmReadingClickListener(this,1))

        // base config
        placeHolder = PlaceHolder(binding.placeholderReading)
        // The title and arrows are set from the calendar's current month once here, before any
        // month-change callback has fired.
        updateMonthTitle(binding.calendarView.curYear, binding.calendarView.curMonth)
        updateCalendarArrows(binding.calendarView.curYear, binding.calendarView.curMonth)
        binding.viewPager2Reading.adapter = pagerAdapter
        // Swiping is disabled, so pages change only through the tabs attached below.
        binding.viewPager2Reading.isUserInputEnabled = false
        TabLayoutMediator(
            binding.tabLayoutReading,
            binding.viewPager2Reading,
            AmReadingTabCallbacks(this, 0)
        ).attach()

        // calendar control
        val calendarView = binding.calendarView
        val delegate = calendarView.delegate
        // Forces select mode 1 and redraws each week page with the current selection; skipped when
        // the mode is already 1.
        if (delegate.selectMode != 1) {
            delegate.selectMode = 1
            val weekPager = calendarView.weekViewPager
            for (index in 0 until weekPager.childCount) {
                val child = weekPager.getChildAt(index) as BaseWeekView
                child.setSelectedCalendar(weekPager.delegate.selectedCalendar)
                child.invalidate()
            }
            calendarView.monthViewPager.updateViews()
        }
        val curYear = binding.calendarView.curYear
        val curMonth = binding.calendarView.curMonth
        // Days in the current month, e.g. 28 for February 2025, so the upper limit is the last day
        // of this month.
        val maxDay = CalendarUtil.monthDays(binding.calendarView.curYear, binding.calendarView.curMonth)
        val minCalendar = CalendarDate()
        minCalendar.year = 2024
        minCalendar.month = 10
        minCalendar.day = 1
        val maxCalendar = CalendarDate()
        maxCalendar.year = curYear
        maxCalendar.month = curMonth
        maxCalendar.day = maxDay
        // limit the selectable range from 2024-10-01 to the end of the current month
        if (minCalendar.compareTo(maxCalendar) <= 0) {
            delegate.minYear = 2024
            delegate.minYearMonth = 10
            delegate.minYearDay = 1
            delegate.maxYear = curYear
            delegate.maxYearMonth = curMonth
            delegate.maxYearDay = maxDay
            if (maxDay == -1) {
                delegate.maxYearDay = CalendarUtil.monthDays(curYear, curMonth)
            }
            // currentMonthIndex counts months from the minimum month: for March 2025, (2025 −
            // 2024) × 12 = 12, then 3 + 12 − 10 = 5, which is October→0 through March→5.
            val yearOffset = (delegate.currentDate.year - delegate.minYear) * 12
            delegate.currentMonthIndex = delegate.currentDate.month + yearOffset - delegate.minYearMonth
            calendarView.weekViewPager.updateRange()
            calendarView.monthViewPager.updateRange()
            // A selection outside the new range is replaced by the default calendar, and
            // indexCalendar follows it.
            if (!calendarView.isInRange(delegate.selectedCalendar)) {
                delegate.selectedCalendar = delegate.defaultCalendar()
                delegate.refreshSelected()
                delegate.indexCalendar = delegate.selectedCalendar
            }
            val weekPager = calendarView.weekViewPager
            // rangeUpdating is set only around updateRange so the pager can tell a range rebuild
            // from a user page change.
            weekPager.rangeUpdating = true
            weekPager.updateRange()
            weekPager.rangeUpdating = false
            // A visible week pager reselects the current date and notifies the inner listener and
            // the select listener with false, then updates the selected week row.
            if (weekPager.visibility == View.VISIBLE) {
                weekPager.ignoreChange = true
                val selected = weekPager.delegate.selectedCalendar
                weekPager.selectCalendar(selected)
                val innerListener = weekPager.delegate.innerListener
                if (innerListener != null) {
                    innerListener.onWeekSelected(selected, false)
                }
                val selectListener = weekPager.delegate.calendarSelectListener
                if (selectListener != null) {
                    (selectListener as AdapterCallback).onCalendarSelect(selected, false)
                }
                val week = CalendarUtil.weekIndex(selected, weekPager.delegate.weekStart)
                weekPager.parentLayout.updateSelectWeek(week)
            }
            val monthPager = calendarView.monthViewPager
            monthPager.rangeUpdating = true
            monthPager.updateRange()
            monthPager.rangeUpdating = false
            // The visible month pager jumps to the selected month without animation and redraws
            // the page for it.
            if (monthPager.visibility == View.VISIBLE) {
                monthPager.ignoreChange = false
                val selected = monthPager.delegate.selectedCalendar
                val offset = (selected.year - monthPager.delegate.minYear) * 12
                // Selected January 2025 with a minimum of October 2024 gives (1 × 12) + 1 − 10 =
                // 3.
                val position = selected.month + offset - monthPager.delegate.minYearMonth
                monthPager.setCurrentItem(position, false)
                // Pages are found by their position tag; if that page has not been created yet the
                // view-level refresh is skipped.
                val view = monthPager.findViewWithTag<BaseMonthView>(position)
                if (view != null) {
                    view.setSelectedCalendar(monthPager.delegate.indexCalendar)
                    view.invalidate()
                    val parentLayout = monthPager.parentLayout
                    if (parentLayout != null) {
                        val indexCalendar = monthPager.delegate.indexCalendar
                        // indexOf returns −1 when indexCalendar is not among the page's items.
                        parentLayout.updateSelectPosition(view.items.indexOf(indexCalendar))
                    }
                }
                if (monthPager.parentLayout != null) {
                    val week = CalendarUtil.weekIndex(selected, monthPager.delegate.weekStart)
                    monthPager.parentLayout!!.updateSelectWeek(week)
                }
                val innerListener = monthPager.delegate.innerListener
                if (innerListener != null) {
                    innerListener.onMonthSelected(selected, false)
                }
                val selectListener = monthPager.delegate.calendarSelectListener
                if (selectListener != null) {
                    (selectListener as AdapterCallback).onCalendarSelect(selected, false)
                }
                monthPager.updateViews()
            }
        }
        val calendar = Calendar.getInstance()
        calendar.time = targetDate
        // Same zero-based to 1-based month conversion as in onNewIntent.
        calendarView.scrollToCalendar(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // Must come after scrollToCalendar, because loadSentence reads the selected calendar.
        loadSentence()



        // observe vm
        readingViewModel.navigation.observe(
            this,
            FunctionObserver<Any?>(AmReadingEventHandler(this, 0)::invoke, 4)
        )
        readingViewModel.configState.observe(
            this,
            FunctionObserver<Any?>(AmReadingEventHandler(this, 1)::invoke, 4)
        )
        readingViewModel.errorLive.observe(
            this,
            FunctionObserver<Any?>(AmReadingEventHandler(this, 2)::invoke, 4)
        )
        readingViewModel.progress.observe(
            this,
            FunctionObserver<Any?>(AmReadingEventHandler(this, 3)::invoke, 4)
        )
        readingViewModel.dialog.observe(
            this,
            FunctionObserver<Any?>(AmReadingEventHandler(this, 4)::invoke, 4)
        )
        readingViewModel.audio.observe(
            this,
            FunctionObserver<Any?>(AmReadingEventHandler(this, 5)::invoke, 4)
        )
        readingViewModel.sentenceList.observe(
            this,
            FunctionObserver<Any?>(AmReadingEventHandler(this, 6)::invoke, 4)
        )
        readingViewModel.detailStatus.observe(
            this,
            FunctionObserver<Any?>(AmReadingEventHandler(this, 7)::invoke, 4)
        )
        readingViewModel.detail.observe(
            this,
            FunctionObserver<Any?>(AmReadingEventHandler(this, 8)::invoke, 4)
        )

    }

    /**
     * Cancels the previous load before starting a new one, so only the request for the latest
     * selected date keeps running.
     */
    fun loadSentence() {
        readingAlong = readingAlongProvider
        val model = readingViewModel
        val year = binding.calendarView.selectedCalendar.year
        val month = binding.calendarView.selectedCalendar.month
        val day = binding.calendarView.selectedCalendar.day
        model.loadJob?.cancel()
        // The job is stored on the view model so the next call can cancel it.
        model.loadJob = BaseUtils.launch(model) { model.loadReadingByDate(year, month, day, true) }
    }

    /**
     * The daily request-limit code shows the "to be unlocked" placeholder instead of an error; any
     * other error hides the content, sets a retry action on the placeholder and then goes to the
     * base handler.
     */
    override fun onApiError(netWorkException: NetworkException.ApiError) {
        if (netWorkException.body.code == "daily_sentence_request_limit") {
            showPlaceHolder(false)
        } else {
            hideContent()
            placeHolder.setFailure(this) { AmReadingProviders(this, 9).invoke() }
            super.onApiError(netWorkException)
        }

    }

    /**
     * isRest picks the rest icon and tip; otherwise the bulletin icon and a message built from the
     * selected month and day, e.g. 3 and 14 for 14 March. The progress indicator and second line
     * are always hidden.
     */
    fun showPlaceHolder(isRest: Boolean) {
        hideContent()
        binding.placeholderReading.run {
            root.visibility = View.VISIBLE
            circularProgressIndicator.visibility = View.GONE
            imageView.setImageDrawable(
                if (isRest) ContextCompat.getDrawable(
                    this@AmReadingActivity,
                    R.drawable.ic_rest
                ) else ContextCompat.getDrawable(this@AmReadingActivity, R.drawable.ic_bulletin)
            )
            secondTextView.visibility = View.GONE
            textView.text = if (isRest) {
                getString(R.string.label_reading_rest_tips)
            } else getString(
                R.string.format_reading_to_be_unlock,
                binding.calendarView.selectedCalendar.month,
                binding.calendarView.selectedCalendar.day
            )
        }

    }

    /**
     * Hides the six content views; the placeholder itself is left for the caller to show.
     */
    fun hideContent() {
        binding.dailySentenceL.root.visibility = View.GONE
        binding.reasoningDetailSection.root.visibility = View.GONE
        binding.tabLayoutReading.visibility = View.GONE
        binding.rgOrder.visibility = View.GONE
        binding.viewPager2Reading.visibility = View.GONE
        binding.cvStartReadingAlong.visibility = View.GONE
    }

    /**
     * Fills the sentence and its explanation, then applies the saved expand state so the
     * explanation's visibility matches the toggle.
     */
    fun bindSentence(readingData: ReadingData) {
        binding.dailySentenceL.run {
            val detail = readingData.dailySentenceDetail
            value.text = detail.sentence.sentence
            sentence.text = detail.sentence.explanation
            updateSummaryToggle()
            buttonAudio.setOnClickListener(
                com.google.android.material.snackbar.a_2(this@AmReadingActivity, detail, 20)
            )
        }
    }

    /**
     * scoreInfo is asserted non-null, so this must only be called for readings that carry a score;
     * otherwise it throws NullPointerException.
     */
    fun bindScore(readingData: ReadingData) {
        val detail = readingData.dailySentenceDetail
        val info = detail.scoreInfo!!
        binding.reasoningDetailSection.run {
            btnShare.setOnClickListener(
                ScoreInfoClickListener(this@AmReadingActivity,info,0)
            )
            score.text = scoreFormat.format(info.score)
            scoreList.adapter =
                ScoreAdapter(info.scoreData).apply {
                    val listener = ScoreInfoItemClickListener(this@AmReadingActivity,info,0)
                    setOnItemClickListener { adapter, view, position -> listener.onClick(adapter, view, position) }
                }
            scoreBarList.adapter =
                ScoreBarAdapter(info.scoreBarData).apply {
                    val listener = ScoreInfoItemClickListener(this@AmReadingActivity,info,1)
                    setOnItemClickListener { adapter, view, position -> listener.onClick(adapter, view, position) }
                }
            // Only words with a color become decorations, each underlined and tinted in that
            // color; words without a color are dropped, not left undecorated.
            val scoreColors = detail.scoreInfo?.wordDetailList?.map {
                val color = it.colorInt
                if (color != null) {
                    Decorate(it.vocabulary, false, false, underline = Underline(
                            color,
                            resources.getDimension(R.dimen.spacing_2)
                        ), textColor = TextColor.IntColor(color), clickListener = { action -> androidx.room.support.ScoringClickHandler(detail, 13, it, this@AmReadingActivity).invoke(action) })
                } else null
            }?.filterNotNull()

            // When there is no word list, the transcription keeps whatever text it had before.
            if (scoreColors != null) {
                transcription.text = detail.scoreInfo!!.wordText.decodeLinkSpanData(scoreColors)
            }

            val thumbName = detail.thumbsUpNames
            val thumbNum = detail.thumbsUpNum
            val corrections = detail.correctionUsersName
            // The feedback block hides only when there are neither thumbs-up names nor
            // corrections.
            feedbackSection.root.visibility = if (thumbName.isEmpty() && corrections.isEmpty()) {
                View.GONE
            } else View.VISIBLE
            feedbackSection.thumbsUsersText.visibility = if (thumbName.isNotEmpty()) {
                View.VISIBLE
            } else View.GONE
            feedbackSection.likesUserNumText.visibility = if (thumbName.isNotEmpty()) {
                View.VISIBLE
            } else View.GONE
            if (thumbName.isNotEmpty()) {
                feedbackSection.thumbsUsersText.text = thumbName.joinToString("，")
                // The count line appears only for more than one thumbs-up; for one, its text is
                // cleared.
                feedbackSection.likesUserNumText.text = if (thumbNum > 1) {
                    getString(R.string.format_user_count, detail.thumbsNum)
                } else null
            }
            feedbackSection.correctionUsersText.visibility = if (corrections.isNotEmpty()) {
                View.VISIBLE
            } else View.GONE
            if (corrections.isNotEmpty()) {
                feedbackSection.correctionUsersText.text = corrections.joinToString("，")
            }

            // The divider shows only when both the thumbs-up and correction lines are visible.
            feedbackSection.dividerView.visibility = if (thumbName.isNotEmpty() && corrections.isNotEmpty()) {
                View.VISIBLE
            } else View.GONE

            explanationText.text = readingData.dailySentenceDetail.sentence.explanation

            // Applies the saved expand state after the explanation text is set.
            updateDetailToggle()
            buttonAudio.setOnClickListener(
                com.google.android.material.snackbar.a_2(this@AmReadingActivity, readingData, 19)
            )
            buttonReportError.setOnClickListener(
                ScoreInfoClickListener(this@AmReadingActivity,info,1)
            )
        }
    }

    /**
     * pos must be a valid index into the pager's fragments; if that fragment has no view yet,
     * nothing changes.
     */
    fun fitPageHeight(pos: Int) {
        val page = pagerAdapter.getFragments()[pos].view ?: return
        page.updateLayoutParams {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        binding.viewPager2Reading.updateLayoutParams {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * Only the positive button has a handler; the negative button just dismisses the dialog.
     */
    fun showCloseDialog() {
        val builder = AlertDialogBuilder(this)
        builder.setMessage(getString(R.string.label_close_sentence_recording_tips))
        builder.setPositiveButton(R.string.label_close, onClick = AmReadingEventHandler(this@AmReadingActivity,11))
        builder.setNegativeButton(getString(R.string.label_i_will_think_again))
        builder.create().show()
    }

    /**
     * Stops audio the same way onPause does and cancels the view model's scope, then either opens
     * the pager fragment for a permitted reading or reloads the reading data.
     */
    fun exitReading() {
        AudioPlayerManager.audioId = null
        AudioPlayerManager.timer?.cancel()
        AudioPlayerManager.timer = null
        AudioPlayerManager.listener?.onStop()
        AudioPlayerManager.listener = null
        AudioPlayerManager.player?.release()
        AudioPlayerManager.player = null
        readingViewModel.cancelScope()
        val detail = readingViewModel.currentDetail()
        val info = detail?.dailySentenceDetail
        if (detail != null && info != null && info.isPermitted) {
            // Clearing these LiveData values pushes null to their observers; setValue has to run
            // on the main thread.
            readingViewModel.progress.value = null
            readingViewModel.dialog.value = null
            // The fragment builds its content and decides on back presses through
            // AmReadingEventHandler indices 9 and 10.
            val fragment = ViewPagerFragment().apply {
                initFragment = { AmReadingEventHandler(this@AmReadingActivity, 9).invoke(this) as Fragment }
                backPredicate = { AmReadingEventHandler(this@AmReadingActivity, 10).invoke(it) as Boolean }
            }
            viewPagerFragment = fragment
            fragment.show(supportFragmentManager,null)
        } else {
            val model = readingViewModel
            BaseUtils.launch(model) { model.loadReadingData() }
        }
    }

    /**
     * Reads the saved isExpandReading setting: true shows the explanation with an up arrow and the
     * collapse label, false hides it with a down arrow and the expand label.
     */
    fun updateDetailToggle() {
        binding.reasoningDetailSection.explanationText.visibility =
            if (AppSettings.instance.isExpandReading) View.VISIBLE else View.GONE
        binding.reasoningDetailSection.buttonToggleDetail.apply {
            app.collections.j0_2.m(
                this,
                ContextCompat.getDrawable(
                    this@AmReadingActivity,
                    if (AppSettings.instance.isExpandReading) R.drawable.ic_arrow_up_16
                    else R.drawable.ic_arrow_down_16
                ),
                null,
                14
            )
            text = getString(if (AppSettings.instance.isExpandReading) R.string.label_collapse else R.string.label_expand)
        }
    }

    /**
     * Same rule as updateDetailToggle, applied to the daily sentence explanation and its toggle
     * button.
     */
    fun updateSummaryToggle() {
        binding.dailySentenceL.sentence.visibility =
            if (AppSettings.instance.isExpandReading) View.VISIBLE else View.GONE
        binding.dailySentenceL.buttonTogglePhrase.apply {
            app.collections.j0_2.m(
                this,
                ContextCompat.getDrawable(
                    this@AmReadingActivity,
                    if (AppSettings.instance.isExpandReading) R.drawable.ic_arrow_up_16
                    else R.drawable.ic_arrow_down_16
                ),
                null,
                14
            )
            text = getString(if (AppSettings.instance.isExpandReading) R.string.label_collapse else R.string.label_expand)
        }
    }

    /**
     * month is 1-based and converted to zero-based; the left arrow is disabled on October 2024,
     * the right arrow on the current month.
     */
    fun updateCalendarArrows(year: Int, month: Int) {

        val calendar = GregorianCalendar(year, month - 1, 1)

        val isLeft = DateUtils.isSameMonth(calendar.time, minDate.time)


        val isRight = DateUtils.isSameMonth(calendar.time, maxDate.time)


        // A disabled arrow gets the unavailable tint; otherwise the variant tint.
        binding.arrowLeft.imageTintList = (if (isLeft) ColorStateList.valueOf(
            ContextCompat.getColor(
                this,
                R.color.on_surface_unavailable
            )
        ) else ColorStateList.valueOf(
            ContextCompat.getColor(this, R.color.on_surface_variant)
        ))

        binding.arrowRight.imageTintList = (if (isRight) ColorStateList.valueOf(
            ContextCompat.getColor(
                this,
                R.color.on_surface_unavailable
            )
        ) else ColorStateList.valueOf(
            ContextCompat.getColor(this, R.color.on_surface_variant)
        ))

        // Disabled and enabled arrows get different click handlers, indices 2 and 4 versus 3 and
        // 5.
        if (isLeft) {
            binding.arrowLeft.setOnClickListener(AmReadingClickListener(this,2))
        } else {
            binding.arrowLeft.setOnClickListener(AmReadingClickListener(this,3))
        }
        if (isRight) {
            binding.arrowRight.setOnClickListener(AmReadingClickListener(this,4))
        } else {
            binding.arrowRight.setOnClickListener(AmReadingClickListener(this,5))
        }
    }

    /**
     * For (2025, 3), the year part is "2025" and the month part is "Mar"; both use English
     * regardless of the device locale.
     */
    fun updateMonthTitle(year: Int, month: Int) {
        val date = GregorianCalendar(year, month - 1, 1).time
        val formattedYear = SimpleDateFormat("yyyy", Locale.ENGLISH).format(date)
        val formattedMonth = SimpleDateFormat("MMM", Locale.ENGLISH).format(date)
        binding.textMonth.text =
            getString(R.string.format_year_month, formattedYear, formattedMonth)
    }

    fun refreshRecords() {
        // selectedTabPosition is −1 when no tab is selected, and the method returns then.
        val pos = binding.tabLayoutReading.selectedTabPosition.takeIf { it >= 0 } ?: return
        val selectedFragment = pagerAdapter.getFragments()[pos]
        val value = readingViewModel.pagerState.value
        // With no pager state yet, the filter falls back to RecordFilterDefaults.
        val pageState = (value ?: RecordFilterDefaults).data
        // Any fragment that is neither the all-records nor the my-records fragment is treated as
        // the thumbs-up list.
        when (selectedFragment) {
            is AllRecordFragment -> allRecordViewModel.reload(pageState, true)
            is MyRecordFragment -> myRecordViewModel.reload(pageState, true)
            else -> thumbsUpRecordViewModel.loadRecords(pageState, true)
        }
    }

    companion object {
        const val DEFAULT_TAB = 0


        /**
         * Tints the text and the compound drawables of the score section's audio button in the
         * primary color.
         */
        fun tintHeaderLabel(activity: AmReadingActivity) {
            with(activity.binding.reasoningDetailSection.buttonAudio) {
                app.collections.j0_2.n(this, CompoundDrawableSide.LEFT)
                val tint = ContextCompat.getColor(context, R.color.primary)
                setTextColor(tint)
                TextViewCompat.setCompoundDrawableTintList(
                    this,
                    ColorStateList.valueOf(tint)
                )
            }
        }

        /**
         * Applies the same primary tint to the daily sentence section's audio button.
         */
        fun tintFooterLabel(activity: AmReadingActivity) {
            with(activity.binding.dailySentenceL.buttonAudio) {
                app.collections.j0_2.n(this, CompoundDrawableSide.LEFT)
                val tint = ContextCompat.getColor(context, R.color.primary)
                setTextColor(tint)
                TextViewCompat.setCompoundDrawableTintList(
                    this,
                    ColorStateList.valueOf(tint)
                )
            }
        }
    }
}
