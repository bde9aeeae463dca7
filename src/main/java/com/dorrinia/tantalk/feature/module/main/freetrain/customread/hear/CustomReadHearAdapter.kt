/*
 * Binds each hearing-practice sentence row and keeps it in step with the view model.
 * onBindViewHolder fills the texts, wires the taps and a retry link, then subscribes the holder to
 * loadStatus, translationSettings and scoreState. Each subscription goes through VH.observe, which
 * records a remover, so the next bind of that holder first detaches the old ones.
 * updateTranslationVisibility is the shared decision point: it reads translationSettings, then the
 * item's isShowing flag, then loadStatus, and sets which of the translation text, loading row and
 * failure row show. A non-null score clears the row's texts and passes the sentence on through
 * translationListener.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.extension.Decorate
import com.dorrinia.tantalk.databinding.ItemHearSentenceBinding
import com.dorrinia.tantalk.model.HearSentenceUiModel
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.ShowType
import com.dorrinia.tantalk.model.TextColor
import app.dispatch.AdapterCallback
import textspan.decodeLinkSpanData

@UnstableApi
class CustomReadHearAdapter(val viewModel: CustomReadHearViewModel) :
    BaseQuickAdapter<HearSentenceUiModel, CustomReadHearAdapter.VH>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: HearSentenceUiModel?
    ) {
        // Nothing is bound for a null item.
        item ?: return
        val binding = holder.binding

        binding.tvOriginal.text = item.sentence
        binding.tvTranslation.text = item.translation

        binding.tvClickToShowOriginal.setOnClickListener {
            binding.tvOriginal.text = item.sentence
        }

        binding.tvClickToShowTranslation.setOnClickListener {
            // The flag is stored on the item model rather than the holder, so a revealed
            // translation stays revealed when the row is rebound.
            item.isShowing = true
            updateTranslationVisibility(binding, item)
        }

        // A tap on the sentence does not toggle anything; it reapplies the visibility rules with
        // the current settings and load status.
        binding.tvOriginal.setOnClickListener { updateTranslationVisibility(holder.binding, item) }
        // Without a LinkMovementMethod the clickable span in the failure message would not receive
        // taps.
        binding.tvLoadTranslationFailed.movementMethod = LinkMovementMethod.getInstance()
        val context = binding.tvLoadTranslationFailed.context
        val failedText = context.getString(R.string.label_load_chinese_failed_please_try_again)
        val retryText = context.getString(R.string.label_please_try_again)
        // The retry phrase inside the failure message gets the click action and colour given in
        // Decorate.
        binding.tvLoadTranslationFailed.text = failedText.decodeLinkSpanData(
            listOf(
                Decorate(text = retryText, isBold = false, isUnderlineActive = false,
                    textColor = TextColor.Resource(R.color.on_surface_variant),
                    clickListener = {
                        // Retrying loads the practice again, which fetches missing translations.
                        viewModel.load()
                    })
            )
        )

        // The holder's observers from its previous bind are removed, so a recycled holder does not
        // keep showing earlier items; each bind then adds its own.
        holder.observers.forEach { remove -> remove() }
        holder.observers.clear()
        // LiveData hands an observer the latest value once it becomes active, if one has been set,
        // so visibility is applied on bind and not only on later changes.
        holder.observe(viewModel.loadStatus) {
            updateTranslationVisibility(binding, item)
        }

        // The show type picks which of the sentence, its translation and their tap hints show.
        holder.observe(viewModel.translationSettings) {
            HearSentenceBinder(binding, this, item)(it)
        }

        // A new score state first blanks both texts; with a null score the row stays blank, and
        // with a score the sentence is sent on with that score.
        holder.observe(viewModel.scoreState) {
            binding.tvOriginal.text = null
            binding.tvTranslation.text = null
            it?.let { s ->
                translationListener.loadTranslation(item.sentence, item, s.score, isFromFree = false)
            }
        }
    }

    class VH private constructor(val binding: ItemHearSentenceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The row is inflated without attaching it to the parent, because RecyclerView attaches
         * item views itself.
         */
        constructor(parent: ViewGroup) : this(
            ItemHearSentenceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        /** Each removes one observer added by the last bind. */
        val observers = mutableListOf<() -> Unit>()

        /** Observes for the row's host (the cast requires a LifecycleOwner) and keeps the observer. */
        fun <T> observe(data: LiveData<T>, onChanged: (T) -> Unit) {
            val observer = Observer<T>(onChanged)
            data.observe(binding.root.context as LifecycleOwner, observer)
            // The remover keeps both this LiveData and this observer, so it detaches exactly the
            // pair added here.
            observers += { data.removeObserver(observer) }
        }
    }

    /**
     * 更新译文显示逻辑
     */
    fun updateTranslationVisibility(
        binding: ItemHearSentenceBinding,
        sentenceUiModel: HearSentenceUiModel
    ) {
        // 检查判断译文设置
        val translationSettings = viewModel.translationSettings.value ?: return

        // 是否隐藏译文设置：隐藏-全部不显示，普通-全部显示，单击-根据是否单击显示文本框
        if (!translationSettings.isOpen) {
            // 隐藏文本框且不占位
            binding.flTranslation.visibility = View.GONE
            return
        }

        // With the translation area open, tap-to-show with isShowing false stops here; for
        // example, an unrevealed row keeps its container but hides the text, loading and failure
        // rows. Every other case falls through to the load status check.
        when (translationSettings.showType) {
            ShowType.HideTranslation -> {
                // 隐藏文本框但不占位
                binding.flTranslation.visibility = View.GONE
                return
            }
            ShowType.ClickShowTranslation -> {
                binding.flTranslation.visibility = View.VISIBLE
                // INVISIBLE keeps the hidden translation's space, so revealing it does not change
                // the row's height.
                if (!sentenceUiModel.isShowing) {
                    // 不显示，转圈圈容器，失败容器
                    binding.tvTranslation.visibility = View.INVISIBLE
                    binding.llLoadingTranslations.visibility = View.GONE
                    binding.llLoadTranslationsFail.visibility = View.GONE
                    return
                }
            }
            else -> {
                binding.flTranslation.visibility = View.VISIBLE
            }
        }

        // 是否加载中
        when (viewModel.loadStatus.value) {
            // No load has reported a status yet, so whatever translation text was bound is shown.
            null -> {
                // 初始状态，正常展示译文
                binding.tvTranslation.visibility = View.VISIBLE
                binding.llLoadingTranslations.visibility = View.GONE
                binding.llLoadTranslationsFail.visibility = View.GONE
            }
            LoadStatus.Loading -> {
                // 显示：加载中
                binding.tvTranslation.visibility = View.INVISIBLE
                binding.llLoadingTranslations.visibility = View.VISIBLE
                binding.llLoadTranslationsFail.visibility = View.GONE
            }
            is LoadStatus.Success<*> -> {
                // 显示：译文, 赋值译文
                binding.tvTranslation.text = sentenceUiModel.translation
                binding.tvTranslation.visibility = View.VISIBLE
                binding.llLoadingTranslations.visibility = View.GONE
                binding.llLoadTranslationsFail.visibility = View.GONE
            }
            is LoadStatus.Failure -> {
                // 显示：加载失败
                binding.tvTranslation.visibility = View.INVISIBLE
                binding.llLoadingTranslations.visibility = View.GONE
                binding.llLoadTranslationsFail.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Must be assigned before any bound row sees a non-null scoreState, since reading an unset
     * lateinit property throws.
     */
    lateinit var translationListener: (TranslationData?) -> Unit
}
