/*
 * Shows the reading sentence for a day picked on a calendar, with three tabs of recordings below
 * it. Picking a calendar day calls showFetchDailySentence, which asks ReadingViewModel for that
 * day. Its currentSentenceLiveData feeds refreshContent, which picks the punched-in or the
 * not-yet-punched-in card. On the first result it also creates the tab fragments, then passes the
 * sentence to the three record view models and reloads the selected tab. Filter changes, rest
 * days, locked days and API errors go through their own observers and callbacks. Before leaving
 * and before reading along, the shared AudioPlayerManager playback is torn down.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading

import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.reflect.TypeToken
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.BaseVBActivity
import app.settings.AppSettings
import com.dorrinia.tantalk.core.extension.HighlightTextStyle
import com.dorrinia.tantalk.core.extension.HighlightWord
import app.media.AudioPlayerManager
import app.media.GsonHolder
import com.dorrinia.tantalk.core.widget.calendarview.CalendarDate
import com.dorrinia.tantalk.core.widget.calendarview.CalendarUtil
import com.dorrinia.tantalk.core.widget.calendarview.CalendarView
import com.dorrinia.tantalk.databinding.ActivityReadingBinding
import com.dorrinia.tantalk.feature.module.main.basics.exercises.ScoreAdapter
import com.dorrinia.tantalk.feature.module.main.basics.exercises.ScoreBarAdapter
import com.dorrinia.tantalk.feature.module.main.basics.glossary.GlossaryTabListener
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ConfigDialogFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog.ReadingPagerFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.record.AllRecordFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.record.AllRecordViewModel
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.record.MyRecordFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.record.MyRecordViewModel
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.record.ThumbsUpRecordFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.record.ThumbsUpRecordViewModel
import com.dorrinia.tantalk.model.DialogConfig
import com.dorrinia.tantalk.model.NetworkException
import com.dorrinia.tantalk.model.PlaceHolder
import dates.DateUtils
import extensions.highlight
import extensions.setCompoundDrawable
import extensions.setDrawableGravity
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.math.floor

/**
 * Activity that joins the calendar, the sentence cards and the recording tabs; the ordering notes
 * below matter because several fields are lateinit or lazy.
 */
class ReadingActivity : BaseVBActivity<ActivityReadingBinding>() {

    /**
     * Inflated once on first access; getViewBinding returns this same instance, so every binding
     * use in this class refers to one view tree.
     */
    val binding: ActivityReadingBinding by lazy {
        ActivityReadingBinding.inflate(layoutInflater)
    }

    /**
     * Activity-scoped, like the three record view models below; all four are also handed to the
     * base class through getViewModels.
     */
    private val viewModel: ReadingViewModel by viewModels {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }
    private val allRecordViewModel: AllRecordViewModel by viewModels {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }
    private val myRecordViewModel: MyRecordViewModel by viewModels {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }
    private val thumbsUpRecordViewModel: ThumbsUpRecordViewModel by viewModels {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }

    /**
     * Both formatters use an English locale, so the title shows English month abbreviations
     * whatever the device language; only updateYearMonthTitle uses them.
     */
    private val monthFormat = SimpleDateFormat("MMM", Locale.ENGLISH)
    private val yearFormat = SimpleDateFormat("yyyy", Locale.ENGLISH)

    /**
     * Attached to the tab layout only once, when refreshContent first creates the tab fragments.
     */
    private val tabListener = GlossaryTabListener(this, 1)

    /**
     * Two fixed decimals for the overall score, e.g. 87.5 is shown as "87.50".
     */
    private val scoreFormat = DecimalFormat("0.00")

    private val calendarNow: GregorianCalendar by lazy {
        GregorianCalendar()
    }
    /**
     * GregorianCalendar months are zero-based, so this is the same first month that initCalendar
     * passes to setRange with a one-based month; the previous-month arrow is disabled on this
     * month.
     */
    private val minCalendar: GregorianCalendar by lazy {
        GregorianCalendar(2024, 9, 1)
    }
    /**
     * Holds the time of first access; the next-month arrow is disabled when the shown month is
     * this month.
     */
    private val maxCalendar: GregorianCalendar by lazy {
        GregorianCalendar()
    }

    /**
     * The day to open on, from the launching intent, or now when the extra is absent or not a
     * Date.
     */
    private val targetDate: Date by lazy {
        IntentCompat.getSerializableExtra(intent, "KEY_TARGET_DATE", Date::class.java) ?: Date()
    }

    /**
     * The calendar view's current year and month, and the number of days in that month; together
     * they form the upper bound of the selectable range.
     */
    private var savedYear: Int = 0
    private var savedMonth: Int = 0
    private var savedDay: Int = 0

    /**
     * Assigned in setupPageAdapter during initViews; its fragment lists stay empty until the first
     * refreshContent.
     */
    private lateinit var pageAdapter: PagerAdapter
    /**
     * Created in setupMonthSwitcher; onApiError needs it, so setupMonthSwitcher must run before
     * any fetch can fail.
     */
    private lateinit var placeHolder: PlaceHolder

    /**
     * Kept so that a second tap while the dialog is showing does not open another one.
     */
    private var configDialog: ConfigDialogFragment? = null

    private var progressAnimator: ValueAnimator? = null


    /**
     * Lets the view model react each time the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        viewModel.resume()
    }

    /**
     * Clears the listener first so the stop call cannot call back into this activity, then stops
     * and releases the shared player and nulls the references.
     */
    override fun onPause() {
        super.onPause()
        AudioPlayerManager.onPlayListener = null
        AudioPlayerManager.playbackController?.stop()
        AudioPlayerManager.playbackController = null
        AudioPlayerManager.player?.release()
        AudioPlayerManager.player = null
    }


    override fun getViewBinding(): ViewBinding = binding

    override fun initViews(savedInstanceState: Bundle?) {

        // Only changes the filter; the filter observer below then relabels the button and reloads
        // the current tab.
        binding.btSwitchOrder.setOnClickListener {
            viewModel.toggleFilter()
        }

        // Opens the record list for a result; onActivityResult reads a date from it and scrolls
        // the calendar there.
        binding.ivRecord.setOnClickListener {
            val intent = Intent(this@ReadingActivity, ReadingRecordListActivity::class.java)
            startActivityForResult(intent, REQUEST_CODE_TARGET_DATE)
        }

        binding.tvDetailReRead.setOnClickListener {
            startReadingAlong()
        }

        binding.btStartReadingAlong.setOnClickListener {
            startReadingAlong()
        }

        // Both expand toggles flip the same shared isExpandReading setting, but each one refreshes
        // only its own card; the other card picks up the new value the next time it is bound.
        binding.tvExpandCollapse.setOnClickListener {
            val settings = AppSettings.getInstance()
            settings.isExpandReading = !settings.isExpandReading
            updateExplanationExpanded()
        }

        binding.tvDetailExpandCollapse.setOnClickListener {
            val settings = AppSettings.getInstance()
            settings.isExpandReading = !settings.isExpandReading
            updateSentenceExpanded()
        }

        binding.btToday.setOnClickListener {
            binding.calendarView.scrollToCurrent(true)
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        setupCalendarListeners()

        // Toggles on the layout's current isExpand state, so one bar both opens and closes the
        // calendar.
        binding.expandCollapseBar.setOnClickListener {
            if (binding.calendarLayout.isExpand) {
                binding.calendarLayout.shrink()
            } else {
                binding.calendarLayout.expand()
            }
        }

        // Order matters: the placeholder and the pager adapter must exist before the observers and
        // the first fetch run, and initCalendar must set the range before it scrolls to the target
        // date.
        setupMonthSwitcher()
        setupPageAdapter()
        setupCalendarView()
        initCalendar(targetDate)

        // Fetches for whatever day the calendar holds as selected after initCalendar has scrolled.
        showFetchDailySentence()

        viewModel.filter.observe(this) {
            updateActionLabel(it)
            refreshRecordFragment()
        }
        viewModel.currentSentenceLiveData.observe(this) {
            refreshContent(it)
        }
        // Only true acts here; false leaves the screen as it is until the next refreshContent.
        viewModel.restDay.observe(this) {
            if (it) showPlaceHolderTips(true)
        }
        viewModel.locked.observe(this) {
            if (it) showPlaceHolderTips(false)
        }
        // After a punch-in, reloads the selected day so the screen switches to the scored layout.
        viewModel.punchIn.observe(this) {
            showFetchDailySentence()
        }
        viewModel.recordsChanged.observe(this) {
            refreshRecordFragment()
        }
    }

    /**
     * Passes the selected day as year, one-based month and day of month.
     */
    private fun showFetchDailySentence() {
        viewModel.fetchDailySentence(
            binding.calendarView.selectedCalendar.year,
            binding.calendarView.selectedCalendar.month,
            binding.calendarView.selectedCalendar.day
        )

    }

    private fun setupCalendarListeners() {
        with(binding) {
            // Every selection triggers a fetch; isClick is ignored, so selections made in code
            // load too.
            calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                override fun onCalendarOutOfRange(calendar: CalendarDate) {
                }

                override fun onCalendarSelect(calendar: CalendarDate, isClick: Boolean) {
                    showFetchDailySentence()
                }
            })

            // Keeps the title and the arrow states in step with the month that is shown.
            calendarView.setOnMonthChangeListener { year, month ->
                updateYearMonthTitle(year, month)
                updateMonthButtons(year, month)
            }
            // Makes the bar's arrow state follow whether the calendar shows a month view.
            calendarView.setOnViewChangeListener { isMonthView ->
                expandCollapseBar.isExpanded = isMonthView
            }
        }
    }


    /**
     * Creates the placeholder wrapper and draws the first title and arrow states from the
     * calendar's current year and month.
     */
    private fun setupMonthSwitcher() {
        placeHolder = PlaceHolder(binding.placeHolder)
        updateYearMonthTitle(binding.calendarView.curYear, binding.calendarView.curMonth)
        updateMonthButtons(binding.calendarView.curYear, binding.calendarView.curMonth)
    }

    /**
     * Swiping is turned off, so the tabs are the only way to change pages. Tab titles are read
     * from the adapter by position, so they appear once refreshContent adds fragments and notifies
     * the adapter.
     */
    private fun setupPageAdapter() {
        pageAdapter = PagerAdapter(this@ReadingActivity)
        binding.viewPager2Reading.adapter = pageAdapter
        binding.viewPager2Reading.isUserInputEnabled = false
        TabLayoutMediator(binding.tabLayoutReading, binding.viewPager2Reading) { tab, position ->
            tab.text = pageAdapter.titles[position]
        }.attach()
    }


    /**
     * Puts the calendar into single-selection mode.
     */
    private fun setupCalendarView() {
        binding.calendarView.setSelectSingleMode()
    }

    /**
     * Hides every content section but not the placeholder, which callers show or set up next.
     */
    fun hideContent() {
        binding.cvReadingSentence.visibility = View.GONE
        binding.cvReadingDetail.visibility = View.GONE
        binding.tabLayoutReading.visibility = View.GONE
        binding.btSwitchOrder.visibility = View.GONE
        binding.viewPager2Reading.visibility = View.GONE
        binding.cvStartReadingAlong.visibility = View.GONE
    }

    /**
     * A rest day gets the rest icon and rest text. Otherwise the lock text is filled with the
     * selected month and day. The retry button is always hidden here.
     */
    fun showPlaceHolderTips(isRest: Boolean) {
        hideContent()
        val placeHolderBinding = binding.placeHolder
        placeHolderBinding.root.visibility = View.VISIBLE
        val drawable = if (isRest) ContextCompat.getDrawable(this, R.drawable.ic_rest)
        else ContextCompat.getDrawable(this, R.drawable.ic_bulletin)
        placeHolderBinding.ivPlaceHolder.setImageDrawable(drawable)
        placeHolderBinding.btRetry.visibility = View.GONE
        placeHolderBinding.tvPlaceHolder.text = if (isRest) getString(R.string.label_reading_rest_tips)
        else getString(
            R.string.format_reading_to_be_unlock,
            binding.calendarView.selectedCalendar.month,
            binding.calendarView.selectedCalendar.day
        )
    }

    /**
     * Sets both the page's view and the pager to MATCH_PARENT height; returns without change when
     * that fragment has no view yet. pageIndex must be a valid index into fragments.
     */
    fun adjustPageHeight(pageIndex: Int) {
        val view = pageAdapter.fragments[pageIndex].view ?: return
        val layoutParams = view.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = layoutParams
        val pagerLayoutParams = binding.viewPager2Reading.layoutParams
        pagerLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.viewPager2Reading.layoutParams = pagerLayoutParams
    }

    /**
     * Stops any playing audio and cancels the view model's audio job before reading along starts.
     * A permitted sentence opens the reading pager at once. Otherwise a config dialog is built
     * from the stored JSON, and the pager opens from that dialog's listener.
     */
    fun startReadingAlong() {
        AudioPlayerManager.onPlayListener = null
        AudioPlayerManager.playbackController?.stop()
        AudioPlayerManager.playbackController = null
        AudioPlayerManager.player?.release()
        AudioPlayerManager.player = null
        viewModel.audioJob?.cancel(null)

        val permitted = viewModel.currentSentence?.detail?.isPermitted() ?: false
        if (permitted) {
            ReadingPagerFragment().show(supportFragmentManager, null)
            return
        }
        // Ignores repeated taps while the config dialog is on screen.
        if (configDialog?.isVisible == true) return

        val json = AppSettings.getInstance().dialogConfigJson
        // Empty JSON gives null, and runCatching turns a parse failure into null, so bad settings
        // make the tap do nothing instead of crashing.
        val config: DialogConfig? = if (json.isNotEmpty()) {
            runCatching {
                GsonHolder.gson.fromJson<DialogConfig>(json, object : TypeToken<DialogConfig>() {}.type)
            }.getOrNull()
        } else {
            null
        }
        if (config == null) return

        val dialog = ConfigDialogFragment()
        dialog.arguments = Bundle().apply {
            putParcelable("KEY_DIALOG_CONFIG", config)
            putBoolean("KEY_IS_SKIP_ENABLE", true)
        }
        // Stored before showing so the visibility check above can see it on the next tap.
        configDialog = dialog
        dialog.listener = {
            ReadingPagerFragment().show(supportFragmentManager, null)
        }
        dialog.show(supportFragmentManager, null)
    }

    /**
     * A null filter and AllFilter both show the time label.
     */
    private fun updateActionLabel(filter: ReadingFilter?) {
        val label = when (filter) {
            null, AllFilter -> R.string.label_time
            is ThumbsUpFilter -> R.string.label_thumbs_up
            is ScoreFilter -> R.string.label_score
        }
        binding.btSwitchOrder.text = getString(label)
    }

    /**
     * The month is one-based, hence month - 1. At a range bound the arrow is greyed out and its
     * click listener is replaced by an empty one, so taps do nothing; away from the bounds it
     * scrolls one month.
     */
    private fun updateMonthButtons(year: Int, month: Int) {
        val targetCalendar = GregorianCalendar(year, month - 1, 1)

        // the first and the current month can't be left any further
        val isFirstMonth = DateUtils.isSameMonth(targetCalendar.time, minCalendar.time)
        val isLastMonth = DateUtils.isSameMonth(targetCalendar.time, maxCalendar.time)


        binding.ivLast.imageTintList = ColorStateList.valueOf(
            if (isFirstMonth) ContextCompat.getColor(this, R.color.on_surface_unavailable)
            else ContextCompat.getColor(this, R.color.on_surface_variant)
        )

        binding.ivNext.imageTintList = ColorStateList.valueOf(
            if (isLastMonth) ContextCompat.getColor(this, R.color.on_surface_unavailable)
            else ContextCompat.getColor(this, R.color.on_surface_variant)
        )

        if (isFirstMonth) {
            binding.ivLast.setOnClickListener { }
        } else {
            binding.ivLast.setOnClickListener {
                binding.calendarView.scrollToPre(true)

            }
        }

        if (isLastMonth) {
            binding.ivNext.setOnClickListener { }
        } else {
            binding.ivNext.setOnClickListener {
                binding.calendarView.scrollToNext(true)
            }
        }
    }

    /**
     * Shows or hides the punched-in card's explanation from the shared setting, and sets the
     * matching arrow icon and expand or collapse label.
     */
    private fun updateSentenceExpanded() {
        val settings = AppSettings.getInstance()
        binding.tvDetailExplanation.visibility =
            if (settings.isExpandReading) View.VISIBLE else View.GONE
        binding.tvDetailExpandCollapse.setCompoundDrawable(
            if (settings.isExpandReading) R.drawable.ic_arrow_up_16 else R.drawable.ic_arrow_down_16
        )
        binding.tvDetailExpandCollapse.text =
            getString(if (settings.isExpandReading) R.string.label_collapse else R.string.label_expand)
    }

    /**
     * Same as updateSentenceExpanded, but for the explanation on the not-yet-punched-in card.
     */
    private fun updateExplanationExpanded() {
        val settings = AppSettings.getInstance()
        binding.tvExplanation.visibility =
            if (settings.isExpandReading) View.VISIBLE else View.GONE
        binding.tvExpandCollapse.setCompoundDrawable(
            if (settings.isExpandReading) R.drawable.ic_arrow_up_16 else R.drawable.ic_arrow_down_16
        )
        binding.tvExpandCollapse.text =
            getString(if (settings.isExpandReading) R.string.label_collapse else R.string.label_expand)
    }

    /**
     * Builds the first day of the month to format it, e.g. month 3 becomes index 2 and is shown as
     * "Mar".
     */
    private fun updateYearMonthTitle(year: Int, month: Int) {
        val calendar = GregorianCalendar(year, month - 1, 1)
        binding.tvYearMonth.text = getString(
            R.string.format_year_month,
            yearFormat.format(calendar.time),
            monthFormat.format(calendar.time)
        )
    }

    /**
     * The upper bound is the last day of the calendar's current month, e.g. savedDay is 30 for a
     * 30-day month. The lower bound uses the same first month as minCalendar.
     */
    private fun initCalendar(date: Date) {
        savedYear = binding.calendarView.curYear
        savedMonth = binding.calendarView.curMonth
        savedDay = CalendarUtil.monthDays(
            binding.calendarView.curYear,
            binding.calendarView.curMonth
        )
        // selectable from the first day of the course up to the end of the current month
        binding.calendarView.setRange(2024, 10, 1, savedYear, savedMonth, savedDay)

        val c = Calendar.getInstance()
        c.time = date
        // Calendar.MONTH is zero-based while the calendar view takes one-based months, hence the +
        // 1.
        binding.calendarView.scrollToCalendar(
            c[Calendar.YEAR],
            c[Calendar.MONTH] + 1,
            c[Calendar.DAY_OF_MONTH]
        )
    }

    /**
     * Keeps two parallel lists that addFragment keeps in step. createFragment hands out the stored
     * instance, and refreshRecordFragment and adjustPageHeight look fragments up by index.
     */
    class PagerAdapter(activity: ReadingActivity) : FragmentStateAdapter(activity) {
        val fragments = ArrayList<Fragment>()
        val titles = ArrayList<String>()
        fun addFragment(fragment: Fragment, title: String) {
            fragments.add(fragment)
            titles.add(title)
        }

        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]
    }


    /**
     * The selected tab position is used directly as an index into fragments, which only works
     * because tabs are created in the same order. -1 means no tab is selected, so nothing loads.
     */
    fun refreshRecordFragment() {
        val tabPosition = binding.tabLayoutReading.selectedTabPosition
        if (tabPosition < 0) return
        val cur = pageAdapter.fragments[tabPosition]
        val sortKey = (viewModel.filter.value ?: AllFilter).sortKey
        // The all-records and liked tabs take only the sort key, while the mine tab gets the whole
        // filter; the else branch covers the liked tab.
        when (cur) {
            is AllRecordFragment -> {
                allRecordViewModel.fetchAllRecords(sortKey)
            }
            is MyRecordFragment -> {
                myRecordViewModel.filter = viewModel.filter.value ?: AllFilter
                myRecordViewModel.loadData()
            }
            else -> {
                thumbsUpRecordViewModel.loadData(sortKey)

            }
        }
    }

    /**
     * Shows exactly one of the two sentence cards depending on punch-in, restores the tab area and
     * hides the placeholder that an earlier rest, lock or error state may have shown.
     */
    private fun refreshContent(sentenceState: SentenceState) {
        val isPunchIn = sentenceState.dailySentence.isPunchIn()
        with(binding) {
            cvReadingSentence.visibility = if (!isPunchIn) View.VISIBLE else View.GONE
            cvReadingDetail.visibility = if (sentenceState.dailySentence.isPunchIn())
                View.VISIBLE else View.GONE
            tabLayoutReading.visibility = View.VISIBLE
            btSwitchOrder.visibility = View.VISIBLE
            viewPager2Reading.visibility = View.VISIBLE
            cvStartReadingAlong.visibility = View.VISIBLE
            placeHolder.root.visibility = View.GONE
        }

        updateActionLabel(viewModel.filter.value)

        if (sentenceState.dailySentence.isPunchIn()) {
            bindPunchedInScore(sentenceState)
        } else {
            bindUnpunchedSentence(sentenceState)
        }

        // Runs only on the first sentence, so later refreshes do not duplicate tabs or listeners.
        if (pageAdapter.fragments.isEmpty()) {
            pageAdapter.addFragment(AllRecordFragment(), getString(R.string.label_all))
            pageAdapter.addFragment(MyRecordFragment(), getString(R.string.label_mine))
            pageAdapter.addFragment(
                ThumbsUpRecordFragment(),
                getString(R.string.label_liked)
            )
            pageAdapter.notifyDataSetChanged()
            binding.tabLayoutReading.addOnTabSelectedListener(tabListener)
        }
        // The new sentence must reach all three view models before refreshRecordFragment, or the
        // tab would load records for the previous sentence.
        allRecordViewModel.currentSentence = sentenceState
        myRecordViewModel.currentSentence = sentenceState
        thumbsUpRecordViewModel.currentSentence = sentenceState

        refreshRecordFragment()

        // Final say on the start button: shown only while the day is not punched in.
        binding.cvStartReadingAlong.visibility =
            if (!sentenceState.dailySentence.isPunchIn()) View.VISIBLE else View.GONE
    }

    /**
     * Each sub-score is floored to an int, e.g. 87.9 becomes 87. The text list and the progress
     * list are filled in the same order: accuracy, standard, fluency, integrity.
     */
    private fun bindPunchedInScore(state: SentenceState) {
        val scoreInfo = state.detail.scoreInfo!!
        binding.tvScore.text = scoreFormat.format(scoreInfo.score)

        val scores: MutableList<String> = mutableListOf()
        val progress: MutableList<Int> = mutableListOf()

        with(scoreInfo) {
            val accuracy = floor(this.accuracyScore).toInt()
            scores.add(getString(R.string.format_accuracy, accuracy))
            progress.add(accuracy)
            val standard = floor(this.standardScore).toInt()
            scores.add(getString(R.string.format_standard, standard))
            progress.add(standard)
            val fluency = floor(this.fluencyScore).toInt()
            scores.add(getString(R.string.format_fluency, fluency))
            progress.add(fluency)
            val integrity = floor(this.integrityScore).toInt()
            scores.add(getString(R.string.format_integrity, integrity))
            progress.add(integrity)
        }

        binding.rvScore.adapter = ScoreAdapter(scores)
        binding.rvScoreBar.adapter = ScoreBarAdapter(progress)

        val detail = state.detail
        // Plain text first; when word details exist it is replaced by the highlighted version
        // below.
        binding.tvDetailSentence.text = detail.sentence.sentence
        detail.scoreInfo?.wordDetail?.let { wordDetail ->
            // only words with a score color are highlighted
            val highlightWords = wordDetail.mapNotNull { word ->
                word.color?.let { color ->
                    HighlightWord(
                        word.vocabulary, null, false, false,
                        textColor = Color.parseColor(color),
                        onClick = { viewModel.playWord(word) }
                    )
                }
            }
            // Needed so the clickable spans from highlight respond to taps, each playing its word.
            binding.tvDetailSentence.movementMethod = LinkMovementMethod.getInstance()
            binding.tvDetailSentence.text = highlight(detail.sentence.sentence, highlightWords)
        }

        // The liked-by card shows only when there are names, and the count label only when there
        // is more than one like.
        val hasCollected = detail.thumbsUpNames.isNotEmpty()
        binding.cvLikesUsers.visibility = if (hasCollected) View.VISIBLE else View.GONE
        if (binding.cvLikesUsers.visibility == View.VISIBLE) {
            binding.tvLikesUser.text = detail.thumbsUpNames.joinToString("，")
            binding.tvLikesUserNum.visibility =
                if (detail.thumbsUpNum > 1) View.VISIBLE else View.GONE
            if (detail.thumbsUpNum > 1) {
                binding.tvLikesUserNum.text =
                    binding.cvLikesUsers.context.getString(
                        R.string.format_user_count, detail.thumbsNum
                    )
            }
        }

        // Re-applies the shared expand setting, which the other card may have changed.
        updateSentenceExpanded()
        binding.tvDetailExplanation.text = detail.sentence.explanation

        // Marks the explain button as active, then asks the view model to explain this sentence.
        binding.tvDetailExplain.setOnClickListener {
            highlightDetailExplain()
            viewModel.explainSentence(state.detail)
        }
        binding.tvDetailMine.setOnClickListener {
            // Index 1 is the mine tab, given the order in which refreshContent adds the fragments.
            binding.tabLayoutReading.getTabAt(1)?.select()
        }
    }

    /**
     * Binds the not-yet-punched-in card and the same explain action as the scored card.
     */
    private fun bindUnpunchedSentence(state: SentenceState) {
        val detail = state.detail
        binding.tvSentence.text = detail.sentence.sentence
        binding.tvExplanation.text = detail.sentence.explanation
        updateExplanationExpanded()
        binding.tvExplain.setOnClickListener {
            highlightExplain()
            viewModel.explainSentence(detail)
        }
    }

    /**
     * Shows the explain button as active by tinting its text and drawable with the primary color;
     * highlightExplain does the same for the other card.
     */
    private fun highlightDetailExplain() {
        val textView = binding.tvDetailExplain
        textView.setDrawableGravity(HighlightTextStyle.LEFT)
        val color = ContextCompat.getColor(textView.context, R.color.primary)
        textView.setTextColor(color)
        TextViewCompat.setCompoundDrawableTintList(textView, ColorStateList.valueOf(color))
    }

    private fun highlightExplain() {
        val textView = binding.tvExplain
        textView.setDrawableGravity(HighlightTextStyle.LEFT)
        val color = ContextCompat.getColor(textView.context, R.color.primary)
        textView.setTextColor(color)
        TextViewCompat.setCompoundDrawableTintList(textView, ColorStateList.valueOf(color))
    }


    /**
     * Passes all four view models to the base activity.
     */
    override fun getViewModels(): List<BaseAndroidViewModel> {
        return listOf(
            viewModel,
            allRecordViewModel,
            myRecordViewModel,
            thumbsUpRecordViewModel
        )

    }

    /**
     * The request-limit code shows the same lock placeholder as a locked day. Any other API error
     * hides the content, shows a load-failed state whose retry fetches the selected day again, and
     * then goes to the base handler.
     */
    override fun onApiError(netWorkException: NetworkException.ApiError) {
        if (netWorkException.body.code == "daily_sentence_request_limit") {
            showPlaceHolderTips(false)
        } else {
            hideContent()
            placeHolder.setLoadFailed(this@ReadingActivity) {
                showFetchDailySentence()
            }
            super.onApiError(netWorkException)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result that carries a Date scrolls the calendar; anything else is ignored.
        if (requestCode == REQUEST_CODE_TARGET_DATE && resultCode == RESULT_OK) {
            if (data == null) return
            val date = IntentCompat.getSerializableExtra(data, "KEY_TARGET_DATE", Date::class.java) ?: return
            val c = Calendar.getInstance()
            c.time = date
            binding.calendarView.scrollToCalendar(
                c[Calendar.YEAR],
                c[Calendar.MONTH] + 1,
                c[Calendar.DAY_OF_MONTH]
            )
        }
    }


    companion object {

        /**
         * Request code for the record list opened from ivRecord.
         */
        const val REQUEST_CODE_TARGET_DATE = 0
    }


}
