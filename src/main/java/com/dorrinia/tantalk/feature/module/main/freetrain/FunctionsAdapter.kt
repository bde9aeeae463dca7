/*
 * Renders one item driven by a LoadStatus of the daily-sentence result, where loading, failure and
 * success each reveal their own view group. Only success fills in the date, sentence, function
 * entrances, avatars and release counters. Two nested list adapters, one for entrance tiles and
 * one for avatar URLs, are created lazily once and reused on every bind, and fresh data is
 * submitted each time. The date shown comes from the stored session, not from the loaded result.
 * Entrance icons switch between day and night image URLs according to the session's night mode
 * setting.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.aicall.SwitchListener
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSingleItemAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemAvatarBinding
import com.dorrinia.tantalk.databinding.ItemFunctionsBinding
import com.dorrinia.tantalk.databinding.ItemHomeEntranceBinding
import com.dorrinia.tantalk.model.FetchDailySentenceResult
import com.dorrinia.tantalk.model.FunctionEntrance
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.NightMode
import app.settings.AppSettings
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 自由训练页的功能区：每日一句、功能入口和头像列表
 */
internal class FunctionsAdapter : BaseSingleItemAdapter<LoadStatus<FetchDailySentenceResult>, FunctionsAdapter.VH>(null) {

    /**
     * Inflates without attaching to the parent, since RecyclerView attaches the view itself; the
     * binding is made once here so later binds skip view lookups.
     */
    internal class VH(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_functions, parent, false)) {
        val binding = ItemFunctionsBinding.bind(itemView)
    }

    var listener: FreeTrainAdapterHost? = null
    /**
     * Lazy and held by the outer adapter, so each rebind reuses the same instance and only its
     * submitted list changes.
     */
    private val avatarAdapter by lazy { AvatarAdapter() }
    private val homeEntranceAdapter by lazy { HomeEntranceAdapter() }

    /**
     * Click listeners are set once per holder at creation, not on every bind; the retry button and
     * the morning reading card each pass a different number to ItemClickListener.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent).apply {
        binding.btRetry.setOnClickListener(ItemClickListener(this@FunctionsAdapter, 0))
        binding.cvMorningReading.setOnClickListener(ItemClickListener(this@FunctionsAdapter, 1))
    }

    override fun onBindViewHolder(holder: VH, item: LoadStatus<FetchDailySentenceResult>?) {
        val binding = holder.binding
        // A null item leaves every view as it was last bound.
        item?.run {
            binding.groupMorningReadingContent.isVisible = this is LoadStatus.Success
            binding.groupMorningReadingError.isVisible = this is LoadStatus.Failure
            binding.groupMorningReadingLoad.isVisible = this is LoadStatus.Loading
            // On success these three are set again further down, rvAvatar from the avatar list and
            // the two cards from isReleased, so in practice this line hides them during loading
            // and failure.
            with(binding) { listOf(cvGoToMorningReading, cvCumulativeDays, rvAvatar) }.forEach { view -> view.isVisible = this is LoadStatus.Success }
            if (this is LoadStatus.Success) {
                // The English locale keeps the output independent of the device language: a
                // two-digit day, a short English month name and a four-digit year.
                val dayFormat = SimpleDateFormat("dd", Locale.ENGLISH)
                val monthFormat = SimpleDateFormat("MMM", Locale.ENGLISH)
                val yearFormat = SimpleDateFormat("yyyy", Locale.ENGLISH)
                // The timestamp is the session's stored millisecond value, not a field of the
                // fetched result.
                AppSettings.appSession.get().getDailySentenceMills.let {
                    binding.tvDay.text = dayFormat.format(it)
                    binding.tvMonth.text = monthFormat.format(it)
                    binding.tvYear.text = yearFormat.format(it)
                }
                // A null sentence hides both text views and shows the empty placeholder instead.
                data.sentence.let { sentence ->
                    binding.tvEmptySentence.isVisible = sentence == null
                    binding.tvSentence.isVisible = sentence != null
                    binding.tvExplanation.isVisible = sentence != null
                    sentence?.run {
                        // this.sentence is needed because inside run the receiver is the sentence
                        // object, and the bare name would resolve to the lambda parameter, which
                        // is that object itself.
                        binding.tvSentence.text = this.sentence
                        binding.tvExplanation.text = explanation
                    }
                }
                binding.rvHomeEntrance.run {
                    // A new four-column grid manager and the same adapter are assigned on every
                    // success bind.
                    layoutManager = GridLayoutManager(context, 4)
                    homeEntranceAdapter.run {
                        submitList(data.functionEntrances)
                        // 功能入口的点击回调
                        setOnItemClickListener { adapter, view, position -> SwitchListener(this, this@FunctionsAdapter, 25).onItemClick(adapter, view, position) }
                        adapter = this
                    }
                }
                data.avatarArr.run {
                    // An empty avatar list hides the row, overriding the visibility set earlier in
                    // this bind.
                    if (isEmpty()) {
                        binding.rvAvatar.isVisible = false
                    } else {
                        binding.rvAvatar.isVisible = true
                        avatarAdapter.run {
                            submitList(data.avatarArr)
                            binding.rvAvatar.adapter = this
                        }
                    }
                }
                // The released count is shown on every success bind, with its text formatted by
                // the result itself.
                binding.tvReleasedNum.text = context.getString(R.string.format_released_num, data.getFormatedReleasedNum())
                // Only one of the two cards shows: cumulative days once released, the
                // go-to-reading card otherwise, and the day count text is written only when its
                // card is visible.
                binding.cvCumulativeDays.isVisible = data.isReleased
                binding.cvGoToMorningReading.isVisible = !data.isReleased
                if (data.isReleased) {
                    binding.tvCumulativeDays.text = context.getString(R.string.format_cumulative_days, data.cumulativeDays.toString())
                }
            }
        }
    }

    /**
     * Binds each function entrance tile to a title and an icon that is loaded from either its day
     * URL or its night URL.
     */
    class HomeEntranceAdapter : BaseQuickAdapter<FunctionEntrance, HomeEntranceAdapter.VH>() {
        internal class VH(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_entrance, parent, false)) {
            val binding = ItemHomeEntranceBinding.bind(itemView)
        }

        override fun onBindViewHolder(holder: VH, position: Int, item: FunctionEntrance?) {
            val binding = holder.binding
            item?.run {
                AppSettings.appSession.get().also { session ->
                    val context = this@HomeEntranceAdapter.context
                    // An explicit Day or Night setting wins; System reads the night bits of the
                    // current configuration, and an undefined or unexpected value falls back to
                    // the day URL.
                    val url = when (session.getNightMode()) {
                        NightMode.Day -> urlDaily
                        NightMode.Night -> urlNight
                        NightMode.System -> when (context.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)) {
                            Configuration.UI_MODE_NIGHT_YES -> urlNight
                            Configuration.UI_MODE_NIGHT_NO -> urlDaily
                            Configuration.UI_MODE_NIGHT_UNDEFINED -> urlDaily
                            else -> urlDaily
                        }
                    }
                    // The same dimmed background serves as the placeholder while loading and as
                    // the image on error.
                    Glide.with(context).load(url).placeholder(R.drawable.bg_solid_surface_dim_r6).error(R.drawable.bg_solid_surface_dim_r6).into(binding.ivIcon)
                    binding.tvTitle.text = item.title
                }
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)
    }

    class AvatarAdapter : BaseQuickAdapter<String, AvatarAdapter.VH>() {
        internal class VH(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_avatar, parent, false)) {
            val binding = ItemAvatarBinding.bind(itemView)
        }

        override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
            val binding = holder.binding
            // A null URL returns before any load; a failed load falls back to the default avatar.
            Glide.with(context).load(item ?: return).error(R.drawable.default_avatar).into(binding.ivAvatar)
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)
    }
}
