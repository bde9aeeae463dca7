/*
 * Reacts to values observed from GlossaryActivity's view model and picks one of three UI updates
 * by type. Type 0 shows the read-along settings dialog for the received params. Type 1 brings the
 * tabs and pager pages in line with glossaryBuffer. Other types refresh the one page whose
 * glossary id matches the loaded value. Each value arrives as Any? and is cast to the type its
 * branch expects.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossary

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dorrinia.tantalk.feature.module.main.basics.setting.ReadAlongSettingDialogFragment
import com.dorrinia.tantalk.model.FetchGlossaryResult

/**
 * [GlossaryActivity] 中观察数据变化的回调.
 */
internal class GlossaryResultHandler(
    private val activity: GlossaryActivity,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> handleGlossaryFollowTimes(value as ReadAlongSettingDialogFragment.FollowUpSettingParams?)
            1 -> updateWithViewModelPager()
            else -> updateLoadedUi(value as FetchGlossaryResult.Glossary?)
        }
    }

    /**
     * 更新已加载单词对应的页面.
     */
    private fun updateLoadedUi(glossary: FetchGlossaryResult.Glossary?) {
        // 取出单词列表中对应的位置.
        val index = activity.glossaryViewModel.glossaryBuffer.indexOfFirst { it.id == glossary!!.id }

        // A loaded glossary that is not in the buffer is ignored.
        if (index != -1) {
            // 获取 Fragment 对象, 并更新 UI.
            val fragment = activity.pagerAdapter?.getFragments()?.get(index) as? GlossaryFragment
            // Pages that are not attached are skipped. Attached pages get new KEY_GLOSSARY
            // arguments, which replace the old ones, before updateViews runs.
            if (fragment != null && fragment.isAdded) {
                fragment.arguments = Bundle().apply {
                    putParcelable("KEY_GLOSSARY", glossary!!)
                }
                fragment.updateViews()
            }
        }
    }

    /**
     * 使用 ViewPager 适配器进行 UI 组件的更新.
     */
    private fun updateWithViewModelPager() {
        val glossaries = activity.glossaryViewModel.glossaryBuffer
        // Tabs are added only for entries beyond the adapter's current item count. For example,
        // with 5 pages and 8 buffered words, entries 5 to 7 get new tabs. A null adapter starts
        // from 0.
        for (glossary in glossaries.subList(activity.pagerAdapter?.itemCount ?: 0, glossaries.size)) {
            val tab = activity.binding.tabLayout.newTab().setText(glossary.word)
            activity.binding.tabLayout.addTab(tab)
        }

        // Every page is rebuilt from the whole buffer. The tabs must be added before this call,
        // because the tab loop counts from the old item count.
        activity.pagerAdapter?.replaceFragments(ArrayList(glossaries.map<FetchGlossaryResult.Glossary, Pair<Fragment, String>> { glossary ->
            Pair(GlossaryFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("KEY_GLOSSARY", glossary)
                }
            }, "")
        }))
    }

    /**
     * 弹出跟读设置对话框.
     */
    private fun handleGlossaryFollowTimes(params: ReadAlongSettingDialogFragment.FollowUpSettingParams?) {
        ReadAlongSettingDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable("params", params!!)
            }
        }.show(activity.supportFragmentManager, null)
    }

}
