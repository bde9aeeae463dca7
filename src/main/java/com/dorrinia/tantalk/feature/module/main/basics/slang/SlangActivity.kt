/*
 * Shows one word per page of a ViewPager2. It starts from the section data and the current word
 * cached in AppSettings, then appends words as the ViewModel pages them in. A sticky MessageEvent
 * of type UpdatePracticeType asks the ViewModel for a word's detail. The sentences the ViewModel
 * posts go to the fragment on the page shown. The title shows the page position against the
 * section's word count, and EventBus registration in initData is paired with unregistration in
 * releaseResources.
 */
package com.dorrinia.tantalk.feature.module.main.basics.slang

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.core.extension.Decorate
import textspan.decodeLinkSpanData
import com.dorrinia.tantalk.databinding.ActivitySlangBinding
import com.dorrinia.tantalk.feature.common.PagerAdapter
import com.dorrinia.tantalk.model.FetchSlangResult
import com.dorrinia.tantalk.model.MessageEvent
import com.dorrinia.tantalk.model.MessageType
import com.dorrinia.tantalk.model.TextColor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.settings.AppSettings
import app.media.fromJsonOrNull
import timber.log.Timber

class SlangActivity : BaseVBActivity<ActivitySlangBinding>() {

    /**
     * Lazy, so that initParams and createBinding both use one inflated instance.
     */
    val binding: ActivitySlangBinding by lazy { ActivitySlangBinding.inflate(layoutInflater) }

    val slangViewModel: SlangViewModel by viewModels {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }

    var pagerAdapter: PagerAdapter? = null


    override fun getViewModel(): ViewModel = slangViewModel
    /**
     * Sticky, so an UpdatePracticeType event posted before registration is still delivered once
     * the activity registers. Both the type id and the word id must be present; if either is
     * missing, the event is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(event: MessageEvent) {
        when (event.type) {
            is MessageType.UpdatePracticeType -> {
                val vocabularyTypeId = event.getString("KEY_VOCABULARY_TYPE_ID")
                    ?: return
                val vocabularyId = event.getString("KEY_VOCABULARY_ID") ?: return
                slangViewModel.fetchSlangDetail(vocabularyTypeId, vocabularyId)
            }

            else -> Unit
        }
    }

    override fun initParams(savedInstanceState: Bundle?) {
        binding.run {
            ivBack.setOnClickListener(SlangTopBarClickListener(this@SlangActivity, 0))
            ivMore.setOnClickListener(SlangTopBarClickListener(this@SlangActivity, 1))
            viewPager2.run {
                pagerAdapter = PagerAdapter(this@SlangActivity)
                adapter = pagerAdapter
                // Every page change, whether by swipe or by the jump below, rewrites the title.
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        updatePageIndicator()
                    }
                })
            }

            val cachedSlangSectionData = AppSettings.instance.getSlangData()
            val slangSectionWordCounts = cachedSlangSectionData.wordsNum
            val currentSlangList = cachedSlangSectionData.slangList.toMutableList()
            // The current word is cached as JSON; an empty or unreadable value fails here
            val cachedCurrentWord =
                AppSettings.instance._selectedSlangItem.fromJsonOrNull<FetchSlangResult.Slang>()!!
            // Each cached word becomes a SlangFragment that receives the word as a parcelable
            // argument under KEY_SLANG; every page title is empty.
            pagerAdapter?.replaceFragments(ArrayList(currentSlangList.map<FetchSlangResult.Slang, Pair<Fragment, String>> {
                val f = SlangFragment().apply {
                    arguments = Bundle().apply { putParcelable("KEY_SLANG", it) }
                }
                f to ""
            }))

            // Paging continues only when fewer words are cached than the section holds; for
            // example, 20 cached out of 50 passes true.
            slangViewModel.fetchInitialSlangs(
                currentSlangList, currentSlangList.size < slangSectionWordCounts
            )
            // Opens on the cached current word without animation. The jump is posted so it runs
            // after the pager has taken the new fragments. If the word is not in the list, the
            // pager stays on the first page.
            currentSlangList.indexOfFirst {
                it.id == cachedCurrentWord.id
            }.takeIf { it != -1 }?.let { i ->
                viewPager2.post {
                    viewPager2.setCurrentItem(i, false)
                }
            }

            slangViewModel.errors.observe(this@SlangActivity) {
                Timber.i(it)
            }
            slangViewModel.slangs.observe(this@SlangActivity) {

                // A word that is not yet scored on every sentence is turned to its front side.
                // Each sentence's mask flag follows the autoBlock setting, and is false when no
                // setting is stored.
                it.slangList.forEach { slang ->
                    if (!slang.isWritten()) {
                        slang.isFront = true
                    }
                    slang.sentenceList.forEach { sentence ->
                        sentence.isMaskChinese =
                            AppSettings.instance.getPronunciationSetting()?.autoBlock ?: false
                    }
                }
                // Only the words that getLoadedSlangList returns beyond the new page's size are
                // appended as pages; a null result adds nothing.
                slangViewModel.getLoadedSlangList(it, currentSlangList)?.let { data ->
                    pagerAdapter?.addFragments(data.map { slang ->
                        val f = SlangFragment().apply {
                            arguments = Bundle().apply { putParcelable("KEY_SLANG", slang) }
                        }
                        f to ""
                    })
                }
            }

            // The sentence list goes to the fragment on the page now shown. If that page is
            // missing or is not a SlangFragment, the list is dropped.
            slangViewModel.sentences.observe(this@SlangActivity) {
                val position = viewPager2.currentItem
                val fragment = pagerAdapter?.getFragments()?.getOrNull(position) as? SlangFragment
                fragment?.submitList(it)
            }
        }

    }

    override fun initData() {
        EventBus.getDefault().register(this)
    }

    override fun releaseResources() {
        EventBus.getDefault().unregister(this)
    }

    override fun createBinding(): ViewBinding = binding

    /**
     * Shows a one-based position, so page 0 of a 30-word section formats 1 and 30 into
     * format_progress, with the index text coloured on_surface.
     */
    private fun updatePageIndicator() = binding.run {
        val slangSectionWordCounts = AppSettings.instance.getSlangData().wordsNum
        val currentIndex = viewPager2.currentItem + 1
        val progressText = getString(
            R.string.format_progress, currentIndex, slangSectionWordCounts
        )
        tvTitle.text = progressText.decodeLinkSpanData(
            listOf(
                Decorate(
                    "$currentIndex", false, false,
                    textColor = TextColor.IntColor(
                        ContextCompat.getColor(this@SlangActivity, R.color.on_surface)
                    )
                )
            )
        )
    }


}
