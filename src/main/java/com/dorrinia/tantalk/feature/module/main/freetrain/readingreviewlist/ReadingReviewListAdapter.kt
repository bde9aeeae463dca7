/*
 * Binds DailySentenceRecord items into rows inflated from item_reading_record, formatting the
 * sentence date, update time, score and counts for display.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.readingreviewlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemReadingRecordBinding
import com.dorrinia.tantalk.model.DailySentenceRecord
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

class ReadingReviewListAdapter : BaseQuickAdapter<DailySentenceRecord, ReadingReviewListAdapter.VH>() {

    /**
     * Each holder inflates its row without attaching it to the parent and binds the row's views
     * once.
     */
    class VH(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_reading_record, parent, false)
    ) {
        val binding: ItemReadingRecordBinding = ItemReadingRecordBinding.bind(itemView)
    }

    /**
     * The day and month labels use English formats, so day 5 shows as "05" and the month as a
     * three-letter English abbreviation. The score always shows two decimals, so 87.5 becomes
     * "87.50".
     */
    val dayFormat = SimpleDateFormat("dd", Locale.ENGLISH)
    val monthFormat = SimpleDateFormat("MMM", Locale.ENGLISH)
    val scoreFormat = DecimalFormat("0.00")

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)
    override fun onBindViewHolder(holder: VH, position: Int, item: DailySentenceRecord?) {
        if (item == null) return

        val details = item.sentenceDetails
        holder.binding.apply {
            tvDay.text = dayFormat.format(details.date)
            tvMonth.text = monthFormat.format(details.date)
            tvSentence.text = details.sentence
            tvExplanation.text = details.explanation
            // The update time uses the device's default locale, with a new formatter made on each
            // bind.
            tvUpdateTime.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(item.updatedTime)
            tvReleaseNum.text = item.releaseNum.toString()
            tvScore.text = scoreFormat.format(item.score)
            tvThumbsNum.apply thumbs@ {
                // A count of zero or less hides its view, and the text is set only when the view
                // is shown.
                visibility = if (item.thumbsUpNum > 0) View.VISIBLE else View.GONE

                if (visibility == View.VISIBLE)
                    text = item.getThumbsNum()
            }
            tvCorrectionNum.apply correction@{
                visibility = if (item.correctionNum > 0) View.VISIBLE else View.GONE
                if (visibility == View.VISIBLE)
                    text = item.correctionNum.toString()
            }
        }
    }
}
