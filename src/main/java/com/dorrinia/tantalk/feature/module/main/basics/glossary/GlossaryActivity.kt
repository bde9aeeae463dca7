/*
 * Sets up a paged word-detail screen. Tabs and pager pages are built from the glossary stored in
 * AppSettings, one GlossaryFragment per word, and the pager opens on the word whose id matches the
 * stored selected item. A page-change callback keeps the tab strip and the "position of total"
 * progress text in step with the pager. GlossaryViewModel gets the same list so it can fetch any
 * remaining pages, and its LiveData drive the loading HUD, error output and progress refresh.
 * While the activity is registered on EventBus, from initData to releaseResources, an
 * UpdatePracticeType event starts a new glossary fetch.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossary

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.core.extension.Decorate
import com.dorrinia.tantalk.databinding.ActivityGlossaryBinding
import com.dorrinia.tantalk.feature.common.PagerAdapter
import com.dorrinia.tantalk.model.MessageEvent
import com.dorrinia.tantalk.model.MessageType
import com.dorrinia.tantalk.model.TextColor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.settings.AppSettings
import app.media.fromJson
import com.dorrinia.tantalk.model.FetchGlossaryResult
import textspan.decodeLinkSpanData
import androidx.fragment.app.Fragment

class GlossaryActivity : BaseVBActivity<ActivityGlossaryBinding>() {

    /**
     * Lazy so that createBinding and initParams share one inflated instance, which createBinding
     * returns to the base class.
     */
    val binding by lazy { ActivityGlossaryBinding.inflate(layoutInflater) }
    override fun createBinding(): ViewBinding = binding
    /**
     * Kept so that initParams can swap in the fragment list after the adapter is attached to the
     * pager.
     */
    var pagerAdapter: PagerAdapter? = null

    val glossaryViewModel by viewModels<GlossaryViewModel>()

    override fun getViewModel(): ViewModel {
        return glossaryViewModel
    }

    override fun initParams(bundle: Bundle?) {
        binding.tabLayout.addOnTabSelectedListener(GlossaryTabSelectedListener(this))
        binding.prevButton.setOnClickListener(SelectionCallback(this, 0))
        binding.nextButton.setOnClickListener(SelectionCallback(this, 1))
        // The options menu: follow-up settings and feedback on the current word.
        binding.ivMore.setOnClickListener(GlossaryOptionsClickListener(this, 1))
        // Each posted follow-up setting is passed to a new GlossaryResultHandler built with this
        // activity and 0.
        glossaryViewModel.followUpSetting.observe(this) { GlossaryResultHandler(this, 0)(it) }

        // 初始化 ViewPager2
        binding.viewPager.apply {
            adapter = PagerAdapter(this@GlossaryActivity).also { pagerAdapter = it }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // 同步 TabLayout 選中狀態
                    if (binding.tabLayout.selectedTabPosition != position) {
                        binding.tabLayout.getTabAt(position)?.select()
                    }
                    // Runs on every page change, including the first jump posted at the end of
                    // initParams.
                    updateProgress()
                }
            })
        }

        glossaryViewModel.error.observe(this) {
            org.slf4j.helpers.f_2.q(this, "${it?.message}")
        }

        // The list value is not read here; a fetch result only refreshes the progress text.
        glossaryViewModel.glossaryList.observe(this) {
            updateProgress()
        }

        glossaryViewModel.progress.observe(this) {
            // Any value other than SHOW or HIDE is passed on as text instead of toggling the HUD.
            when (it) {
                HudProgress.SHOW -> showLoading(null)
                HudProgress.HIDE -> dismissLoading()
                else -> {
                    org.slf4j.helpers.f_2.q(this, "$it")
                }
            }
        }

        val glossary = AppSettings.instance.getGlossaryData()
        val glossaryList = glossary.glossaryList.toMutableList()

        val wordNum = glossary.wordsNum
        // The selected item is stored as JSON and parsed here, and its id decides the opening page
        // below.
        val selectedGlossaryItem = AppSettings.instance._selectedGlossaryItem.fromJson<FetchGlossaryResult.Glossary>()!!
        for (index in glossaryList.indices) {
            val item = glossaryList[index]
            val tabItem = binding.tabLayout.newTab().setText(item.word)
            binding.tabLayout.addTab(tabItem)
        }
        // Each fragment gets its word as a Parcelable under KEY_GLOSSARY, and the empty string is
        // the title paired with it.
        val fragmentList = glossaryList.map {
            Pair(GlossaryFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("KEY_GLOSSARY", it)
                }
            }, "")
        }
        pagerAdapter?.replaceFragments(ArrayList<Pair<Fragment, String>>(fragmentList))
        // Passing size < wordsNum tells the view model that more pages exist; for example, 10
        // stored words of 34 gives true.
        glossaryViewModel.loadGlossary(
            glossaryList,
            glossaryList.size < wordNum
        )

        // 找到 id 對應的下標
        val findResult = glossaryList.withIndex().find { it.value.id == selectedGlossaryItem.id }
        // Null when the selected id is not in the stored list, and then the pager stays on page 0.
        val index = findResult?.index

        if (index != null) {
            // 跳到指定頁面
            binding.viewPager.post(Runnable {
                binding.viewPager.setCurrentItem(index, false)
            })
        }
    }

    /**
     * Shows the 1-based page number against wordsNum from AppSettings. For example, currentItem 2
     * with 34 words fills R.string.format_progress with 3 and 34, and the "3" is coloured
     * on_surface through decodeLinkSpanData.
     */
    fun updateProgress() {
        val wordsNum = AppSettings.instance.getGlossaryData().wordsNum
        val position = binding.viewPager.currentItem + 1
        binding.progressText.text = getString(
            R.string.format_progress,
            position,
            wordsNum
        ).decodeLinkSpanData(
            listOf(
                Decorate(
                    position.toString(),
                    false,
                    false,
                    null,
                    textColor = TextColor.IntColor(ContextCompat.getColor(this, R.color.on_surface))
                )
            )
        )
    }

    override fun initData() {
        EventBus.getDefault().register(this)
    }

    override fun releaseResources() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Sticky, so an event posted before registration in initData is still delivered once
     * registered; it runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(event: MessageEvent) {
        // A fetch starts only when the event carries both KEY_VOCABULARY_TYPE_ID and
        // KEY_VOCABULARY_ID.
        if (event.type is MessageType.UpdatePracticeType) {
            val vocabularyTypeId = event.getString("KEY_VOCABULARY_TYPE_ID")
            if (vocabularyTypeId != null) {
                event.getString("KEY_VOCABULARY_ID")?.also { vocabularyId ->
                    glossaryViewModel.fetchGlossary(vocabularyTypeId, vocabularyId)
                }
            }
        }
    }
}
