/*
 * Shows one polish suggestion, Everyday or Business as chosen by the "key_type" argument, for the
 * chat message held in the activity-scoped EvaluateViewModel. On view creation it binds a result
 * that getPolishResult already returns; otherwise it observes the per-message LoadStatus LiveData
 * for its own type and switches between the loading, content and failed layouts. A Success is
 * bound and also stored on chatMessage.evaluateData under the tab's type. bindPolish fills the
 * polished text and the thoughts, then updateTranslation sets the translation text and the
 * translate button from the polish's translateState.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ColorUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.FragmentPolishBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.PolishType
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.TranslateState
import com.dorrinia.tantalk.model.FetchPolishResult
import com.dorrinia.tantalk.model.LoadStatus

class PolishFragment : Fragment() {

    /**
     * Scoped to the host activity, so both tabs and the activity share one chatMessage and the
     * same caches.
     */
    val viewModel by activityViewModels<EvaluateViewModel>()

    /**
     * requireArguments throws when no arguments were set, and a missing key makes the cast of null
     * to PolishType throw.
     */
    val polishType by lazy {
        requireArguments().getParcelable<PolishType>("key_type") as PolishType
    }
    /**
     * The lazy delegate keeps one binding for the fragment's whole life, so a later onCreateView
     * returns the same root view.
     */
    val binding by lazy {
        FragmentPolishBinding.inflate(layoutInflater)
    }

    lateinit var viewModelFactory: PolishTabStrategy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
         val result = viewModel.getPolishResult(polishType)
        // With a stored result nothing is observed, and bindPolish leaves the three layouts at
        // their XML visibility.
        if (result != null) bindPolish(result.polish)
        else {
            // The safe call means nothing is observed when there is no entry for this connId. The
            // loading and content layouts then keep their XML visibility. Each tab follows the
            // fetch of its own type (EvaluateViewModel.fetchPolish).
            if (polishType == PolishType.Everyday) viewModel.cachedResults[viewModel.chatMessage.id]?.observe(
                viewLifecycleOwner,
                Observer(::onLoadStatusChanged)
            )
            // Business tabs read cachedPolishResults and Everyday tabs read cachedResults, both
            // keyed by chatMessage.id.
            if (polishType == PolishType.Business) viewModel.cachedPolishResults[viewModel.chatMessage.id]?.observe(
                viewLifecycleOwner,
                Observer {
                onLoadStatusChanged(it)

            })
        }

        binding.apply {
            // The three listeners share one class and are told apart by code: 0 for retry, 1 for
            // translate, 2 for copy.
            btnRetry.setOnClickListener(
                PolishClickListener(
                    this@PolishFragment,
                    0
                )
            )
            tvTranslate.setOnClickListener(
                PolishClickListener(
                    this@PolishFragment,
                    1
                )
            )
            tvCopy.setOnClickListener(
                PolishClickListener(
                    this@PolishFragment,
                    2
                )
            )
        }
    }

    /**
     * Exactly one of the loading, content and failed layouts is left visible for each status.
     */
    fun onLoadStatusChanged(status: LoadStatus<*>) {
        when (status) {
            is LoadStatus.Loading -> {
                binding.apply {
                    layoutLoading.isVisible = true
                    layoutContent.isVisible = false
                    layoutFailed.isVisible = false
                }
            }

            is LoadStatus.Success<*> -> {
                binding.apply {
                    layoutLoading.isVisible = false
                    layoutContent.isVisible = true
                    layoutFailed.isVisible = false
                }
                // Unchecked cast: data of any other type throws ClassCastException here.
                val result = status.data as FetchPolishResult
                bindPolish(result.polish)

                when (polishType) {
                    PolishType.Everyday -> viewModel.chatMessage.evaluateData.everyDayPolish = result
                    PolishType.Business -> viewModel.chatMessage.evaluateData.businessPolish = result
                }
            }

            is LoadStatus.Failure -> {
                binding.apply {
                    layoutLoading.isVisible = false
                    layoutContent.isVisible = false
                    layoutFailed.isVisible = true
                }
            }
        }
        // view is null once the view is destroyed, and then nothing is posted; otherwise
        // PolishUiUpdater code 1 runs on a later main-thread pass, after these visibility changes.
        view?.post(PolishUiUpdater(this, 1))
    }

    fun bindPolish(polish: FetchPolishResult.Polish) {
        binding.apply {

            // The format string wraps the polished text, and the label string is then passed to
            // highlightMatches on that same builder.
            val polished = SpannableStringBuilder(getString(R.string.format_polished, polish.polished))
            val polishedContext = tvPolished.context ?: return
            polished.highlightMatches(polishedContext, getString(R.string.label_polished))
            tvPolished.text = polished

            val thoughts = SpannableStringBuilder(getString(R.string.format_polish_thoughts, polish.thoughts))
            val thoughtsContext = tvThoughts.context ?: return
            thoughts.highlightMatches(thoughtsContext, getString(R.string.label_polish_thoughts))
            tvThoughts.text = thoughts

            updateTranslation(polish)

            // The early returns above skip this post, and they also skip the translation update.
            view?.post(PolishUiUpdater(this@PolishFragment, 0))
        }
    }

    fun updateTranslation(polish: FetchPolishResult.Polish) {
        binding.apply {
            //更新翻译内容
            when (polish.translateState) {
                // NONE and FAILED hide the translation, and TRANSLATING leaves the view as it was.
                TranslateState.NONE, TranslateState.FAILED -> tvTranslations.isVisible = false

                TranslateState.TRANSLATED ->
                    tvTranslations.apply {
                        // A finished translation is shown only while isShowTranslation is set, but
                        // its text is always refreshed.
                        isVisible = polish.isShowTranslation
                        text = polish.translation
                    }

                TranslateState.TRANSLATING -> Unit
            }

            //更新翻译按钮状态
            when (polish.translateState) {
                TranslateState.NONE, TranslateState.FAILED,
                -> updateTranslateButton(false, polish)

                TranslateState.TRANSLATED,
                -> updateTranslateButton(true, polish)

                TranslateState.TRANSLATING -> Unit
            }
        }
    }

    /**
     * Example: TRANSLATED with isShowTranslation true gives label_translated in
     * on_surface_variant, and with it false gives label_translate in on_surface; the text and the
     * drawable tint always take the same color. When the polish is not translatable only the label
     * is reset, so the color set earlier stays.
     */
    fun updateTranslateButton(isTranslatable: Boolean, polish: FetchPolishResult.Polish) {
        if (!isTranslatable) {
            binding.tvTranslate.text = getString(R.string.label_translate)
        } else {
            //更新按钮状态
            binding.tvTranslate.apply {
                val text =
                    if (polish.isShowTranslation) getString(R.string.label_translated) else getString(
                        R.string.label_translate
                    )
                val color = if (polish.isShowTranslation) {
                    ColorUtils.getColor(R.color.on_surface_variant)
                } else {
                    ColorUtils.getColor(R.color.on_surface)
                }
                setText(text)
                setTextColor(color)
                TextViewCompat.setCompoundDrawableTintList(
                    this,
                    ColorStateList.valueOf(color)
                )
            }
        }
    }
}
