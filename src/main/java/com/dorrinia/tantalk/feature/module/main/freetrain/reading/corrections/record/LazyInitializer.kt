/*
 * Builds, by the integer kind, the values and callbacks that CorrectedAmReadingFragment creates
 * lazily. Kind 0 launches a records refresh on the fragment's view model. Kinds 1 and 2 do the
 * same thing: they refresh when isMine is true and load numbered pages otherwise. Kinds 3 to 8
 * build the view binding, a main-looper handler, the placeholder, the sentence adapter, the
 * load-more footer and the concat helper. Any other kind returns the KEY_IS_MINE argument, or
 * false when the arguments or the key are absent.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.record

import android.os.Looper
import androidx.recyclerview.widget.ConcatAdapter
import reading.ReadingTouchContext
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.databinding.FragmentCorrectedAmReadingBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.CorrectedRecordRefreshCoroutine
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.LoadNumberPagesJob
import com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist.CustomLoadMoreAdapter
import com.dorrinia.tantalk.model.PlaceHolder
import app.aicall.TaggedHandler
import app.ui.adapter.ConcatLoadMoreHelper
import listener.ContentAdapterCallback

/**
 * Produces the fragment's lazily created values and callbacks; [kind] selects which one.
 */
class LazyInitializer(val fragment: CorrectedAmReadingFragment, val kind: Int) : () -> Any {
    /**
     * Each call builds a new object or launches a new job, so nothing is cached by this class
     * itself.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val model = fragment.viewModel
                BaseUtils.launch(model, CorrectedRecordRefreshCoroutine(false, model, null))
                Unit
            }
            1 -> {
                // isMine is read on every call, so the choice between refreshing and loading pages
                // follows the flag's value at that moment.
                if (fragment.isMine) {
                    val model = fragment.viewModel
                    BaseUtils.launch(model, CorrectedRecordRefreshCoroutine(false, model, null))
                } else {
                    val model = fragment.viewModel
                    BaseUtils.launch(model, LoadNumberPagesJob(false, model, null))
                }
                Unit
            }
            2 -> {
                if (fragment.isMine) {
                    val model = fragment.viewModel
                    BaseUtils.launch(model, CorrectedRecordRefreshCoroutine(false, model, null))
                } else {
                    val model = fragment.viewModel
                    BaseUtils.launch(model, LoadNumberPagesJob(false, model, null))
                }
                Unit
            }
            3 -> FragmentCorrectedAmReadingBinding.inflate(fragment.layoutInflater)
            4 -> TaggedHandler(fragment, Looper.getMainLooper(), 4)
            5 -> PlaceHolder(fragment.binding.placeHolder)
            // The new adapter takes the fragment's selected item as its playing item, and its item
            // callback and touch context are bound to the adapter itself.
            6 -> CorrectedAmReadingsAdapter().apply {
                playingItem = fragment.selectedItem()
                itemCallback = SentenceItemCallback(fragment, this)
                touchHelper = ReadingTouchContext(fragment, this, 6)
            }
            7 -> CustomLoadMoreAdapter(
                fragment.getString(R.string.label_loading),
                fragment.getString(R.string.label_fail_to_load_please_try_again),
                fragment.getString(R.string.label_load_corrections_end_tips),
                true
            ).apply {
                // Both callbacks are further initializers of kinds 1 and 2, so either one runs the
                // same refresh-or-page-load choice.
                e = ContentAdapterCallback(LazyInitializer(fragment, 1), LazyInitializer(fragment, 2), 7)
            }
            // This reads fragment.adapter and forces contentLazy, then casts that value to
            // CustomLoadMoreAdapter, so contentLazy must produce kind 7's footer.
            8 -> ConcatLoadMoreHelper(
                fragment.adapter,
                fragment.contentLazy.value as CustomLoadMoreAdapter,
                ConcatAdapter.Config.DEFAULT
            )
            else -> fragment.arguments?.getBoolean("KEY_IS_MINE") ?: false
        }
    }
}
