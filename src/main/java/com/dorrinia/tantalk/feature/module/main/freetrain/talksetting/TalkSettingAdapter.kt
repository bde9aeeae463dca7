/*
 * Shows each talk setting as a card with its title and voice type, and outlines the card whose id
 * equals selectedId. Every bind attaches two ItemClickListener instances carrying the bound
 * position and holder: 0 goes on the speaker icon and 1 on the card. clickListener is lateinit and
 * is assigned by the activity when it creates the adapter.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talksetting

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemTalkSettingBinding
import com.dorrinia.tantalk.model.FetchSystemConfigResponse
import listener.CalendarSelectListener

class TalkSettingAdapter : BaseQuickAdapter<FetchSystemConfigResponse.TalkSetting, TalkSettingAdapter.VH>() {

    var selectedId = 0

    lateinit var clickListener: CalendarSelectListener

    override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
    ): VH = VH(parent)

    /**
     * A null item never equals selectedId, so its card gets no stroke and its texts are set to
     * null.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: FetchSystemConfigResponse.TalkSetting?) {
        holder.binding.apply {
            cvTalkSetting.strokeWidth = if (selectedId == item?.id) {
                // The stroke is 2 as converted by SizeUtils.dp2px, shown only on the selected card; others get
                // 0.
                SizeUtils.dp2px(2F)
            } else {
                0
            }
            tvTitle.text = item?.title

            tvType.text = item?.voiceType

            // New listeners are created on each bind, so they hold the position of that bind. The
            // two listeners differ only in their last argument.
            ivSpeaker.setOnClickListener(ItemClickListener(this@TalkSettingAdapter, position, holder, 0))

            cvTalkSetting.setOnClickListener(ItemClickListener(this@TalkSettingAdapter, position, holder, 1))
        }
    }

    /**
     * The row is inflated without attaching it, and parent only supplies the layout params.
     */
    inner class VH(parent: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_talk_setting, parent, false)
    ) {
        val binding = ItemTalkSettingBinding.bind(itemView)
    }
}
