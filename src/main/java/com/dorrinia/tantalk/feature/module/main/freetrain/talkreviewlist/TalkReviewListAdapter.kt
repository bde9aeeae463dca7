/*
 * Binds Report items into list rows, each showing title, creation time, duration, round count and
 * a status badge whose look depends on ReportStatus. Row taps and the regenerate button are wired
 * on every bind to listener objects that receive this adapter and the row's position.
 * ReviewListInitializer sets the empty view and itemListener after constructing the adapter.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemTalkReportBinding
import com.dorrinia.tantalk.feature.module.main.basics.ipa.ClickActionListener
import com.dorrinia.tantalk.feature.module.main.basics.speechexplanation.ItemClickListener
import com.dorrinia.tantalk.model.Report
import com.dorrinia.tantalk.model.ReportStatus
import java.text.SimpleDateFormat
import java.util.Locale

class TalkReviewListAdapter : BaseQuickAdapter<Report, TalkReviewListAdapter.VH>() {
    var itemListener: ReviewListRefreshListener? = null

    override fun onBindViewHolder(holder: VH, position: Int, item: Report?) {
        // A null item returns early and leaves whatever the recycled holder showed before.
        val data = item ?: return

        holder.binding.run {
            tvTitle.text = data.title

            // Formats with a 24-hour clock and the device's default locale.
            val formattedDate =
                SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(data.createdTime)
            tvTime.text = formattedDate

            // The duration is multiplied by a Long 1000 before formatting, so 90 becomes 90000.
            tvDuration.text = com.bumptech.glide.d.d(data.duration * 1000L)

            tvRound.text = data.round.toString()

            // Every branch sets the visibility of ivMore, cvStatus and tvRegenerate because
            // holders are recycled. Without this, a row reused after a FAILED item would keep its
            // regenerate button.
            when (data.status) {
                // A report still being generated gets the generating badge, with no more menu and
                // no regenerate action.
                ReportStatus.CREATING -> {
                    ivMore.visibility = View.GONE
                    cvStatus.visibility = View.VISIBLE
                    cvStatus.setCardBackgroundColor(ContextCompat.getColor(root.context, R.color.surface_dim))
                    tvStatus.text = tvStatus.context.getString(R.string.label_generating)
                    tvStatus.setTextColor(ContextCompat.getColor(tvStatus.context, R.color.on_surface_variant))
                    tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(tvStatus.context, R.drawable.ic_generating),
                        null,
                        null,
                        null
                    )
                    // The icon is tinted with the same colour as the text, so the drawable matches
                    // the label.
                    TextViewCompat.setCompoundDrawableTintList(
                        tvStatus,
                        tvStatus.context.getColorStateList(R.color.on_surface_variant)
                    )
                    tvRegenerate.visibility = View.GONE
                }

                // A normal report shows only the more menu.
                ReportStatus.NORMAL -> {
                    ivMore.visibility = View.VISIBLE
                    cvStatus.visibility = View.GONE
                    tvRegenerate.visibility = View.GONE
                }

                // Only failed reports offer regenerate, shown beside a failure badge tinted with
                // R.color.red.
                ReportStatus.FAILED -> {
                    ivMore.visibility = View.GONE
                    cvStatus.visibility = View.VISIBLE
                    cvStatus.setCardBackgroundColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.red_mask
                        )
                    )
                    tvStatus.text = tvStatus.context.getString(R.string.label_generate_failed)
                    tvStatus.setTextColor(
                        ContextCompat.getColor(tvStatus.context, R.color.red)
                    )
                    tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(tvStatus.context, R.drawable.ic_generate_failed),
                        null,
                        null,
                        null
                    )
                    TextViewCompat.setCompoundDrawableTintList(
                        tvStatus,
                        tvStatus.context.getColorStateList(R.color.red)
                    )
                    tvRegenerate.visibility = View.VISIBLE
                }

                // DELETED shows no badge or actions at all.
                ReportStatus.DELETED -> {
                    ivMore.visibility = View.GONE
                    cvStatus.visibility = View.GONE
                    tvRegenerate.visibility = View.GONE
                }
            }

            // Listeners are replaced on every bind so they carry the current item and position,
            // not those from the row's previous use.
            root.setOnClickListener(
                ItemClickListener(
                    data,
                    this@TalkReviewListAdapter,
                    position,
                    0x3
                )
            )
            tvRegenerate.setOnClickListener(
                ClickActionListener(
                    this@TalkReviewListAdapter,
                    position,
                    0x6
                )
            )
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_talk_report, parent, false)
        ) {
        /**
         * Binds to the already inflated itemView, so the binding and the holder share one view
         * tree.
         */
        val binding = ItemTalkReportBinding.bind(itemView)
    }
}
