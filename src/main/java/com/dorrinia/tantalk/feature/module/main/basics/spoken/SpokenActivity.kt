package com.dorrinia.tantalk.feature.module.main.basics.spoken

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.blankj.utilcode.util.ToastUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.databinding.ActivitySpokenBinding
import com.dorrinia.tantalk.feature.common.PagerAdapter
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.room.CallbackDispatcher

/**
 * 口语练习页面
 */
class SpokenActivity : BaseVBActivity<ActivitySpokenBinding>() {

    /**
     * Lazy binding is created once on first use, so createBinding and every later binding access
     * share the same view tree.
     */
    val binding by lazy { ActivitySpokenBinding.inflate(LayoutInflater.from(this)) }

    override fun createBinding() = binding

    @get:JvmName("viewModel")
    val viewModel: SpokenViewModel by viewModels {
        viewModelFactory { initializer { SpokenViewModel(application, intent.getStringExtra("KEY_TYPE_ID") ?: "") } }
    }

    /** The spoken tags from the intent, one page each. */
    val pageKeys: List<String> by lazy { intent.getStringArrayListExtra("KEY_TAG_LIST") ?: arrayListOf() }

    override fun getViewModel(): SpokenViewModel {
        return viewModel
    }

    /**
     * Every page uses the same SpokenFragment class.
     */
    private val pagerAdapter by lazy {
        SpokenActivityProvider(this, 4)() as PagerAdapter
    }

    val tabTitles by lazy {
        listOf(
            getString(R.string.tabs_spoken),
            getString(R.string.tabs_spoken_ai)
        )
    }

    private val pageTitle by lazy { getString(R.string.title_spoken) }
    val subtitle by lazy { getString(R.string.subtitle_spoken) }

    override fun initViews() {
        binding.c.apply {
            setTitle(pageTitle)
            setOnLeftClickListener {
                finish()
            }
            // The settings sheet of the current tag: its dialects, and clearing its scores.
            setOnRightClickListener {
                SpokenActivityProvider(this@SpokenActivity, 1)()
            }
        }
    }

    override fun initParams(savedInstanceState: Bundle?) {
        binding.d.adapter = pagerAdapter
        // Tab titles are indexed by position; a page past the end of the list takes its tag as
        // the title.
        TabLayoutMediator(binding.b, binding.d) { tab, position ->
            tab.text = tabTitles.getOrNull(position) ?: pageKeys.getOrNull(position)
        }.attach()

        // 接受事件
        viewModel.events.observe(this) {
            // The event is handled only while pagerAdapter is passed as content; a ToMoreCourse
            // event closes this screen.
            // The dict dialect list opens the spoken settings of the current page.
            CallbackDispatcher(this, 15).invoke(it)
        }
    }

    companion object {
        /**
         * Index of the tab shown first, counting from zero.
         */
        const val DEFAULT_TAB = 0
    }
}
