/*
 * Binds ReadingNotification items into item_notification rows. It loads the avatar through Glide,
 * sets the name width, title and creation time, and tints unread rows. Rows are recycled, so each
 * bind sets the width and background in both branches, and no value from a previously bound item
 * survives.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemNotificationBinding
import com.dorrinia.tantalk.model.ReadingNotification
import com.dorrinia.tantalk.model.ReadingNotificationStatus
import java.text.SimpleDateFormat
import java.util.Locale

class NotificationAdapter : BaseQuickAdapter<ReadingNotification, NotificationAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(val binding: ItemNotificationBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Inflates with attachToRoot false because the RecyclerView attaches the row itself.
         */
        constructor(parent: ViewGroup) : this(
            bindView(LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false))
        )

        private companion object {
            fun bindView(view: View): ItemNotificationBinding {
                return ItemNotificationBinding.bind(view)
            }
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: ReadingNotification?) {

        // A null item leaves the holder as it was last bound.
        item ?: return

        val context = this.context
        // The default avatar is shown while the image loads.
        Glide.with(context)
            .load(item.creatorAvatar)
            .placeholder(R.drawable.default_avatar)
            .into(holder.binding.ivAvatar)

        holder.binding.tvName.apply {
            text = item.creatorName
            // Long names get a minimum width so the layout keeps its shape
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                // Example: a four-character name gets spacing_60 as its minimum width, while a
                // three-character one resets to 0, so a recycled row does not keep the earlier
                // width.
                this.matchConstraintMinWidth = if (item.creatorName.length >= 4) {
                    resources.getDimensionPixelSize(R.dimen.spacing_60)
                } else {
                    0
                }
                // Reassigning the params requests a new layout, so the changed minimum width takes
                // effect.
                layoutParams = this
            }
        }

        holder.binding.tvTitle.text = item.title

        // Formats with the device locale as four-digit year, month and day joined by the pattern's
        // literal characters, then 24-hour hours and minutes; a new formatter is made on every
        // bind.
        val createTimeStr = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault())
            .format(item.createdTime)
        holder.binding.tvCreatedTime.text = createTimeStr

        if (item.status == ReadingNotificationStatus.UNREAD) {
            holder.binding.root.setBackgroundColor(
                ContextCompat.getColor(
                    this.context,
                    R.color.primary_alpha_5
                )
            )
        } else {
            // Read rows clear the background, so a recycled row that was unread loses its tint.
            holder.binding.root.background = null
        }
    }
}
