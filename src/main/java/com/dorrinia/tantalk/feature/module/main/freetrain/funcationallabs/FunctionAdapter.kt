/*
 * Binds functional lab rows for a BaseQuickAdapter list. Title and subtitle take their text from
 * the item and are enabled only when its status isNormal. The trailing area shows either the more
 * arrow or a status label, chosen by the status ordinal. Each VH inflates item_function and binds
 * it once.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.funcationallabs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemFunctionBinding
import com.dorrinia.tantalk.model.FunctionalLabInfo
import com.dorrinia.tantalk.model.isNormal

class FunctionAdapter : BaseQuickAdapter<FunctionalLabInfo, FunctionAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: FunctionalLabInfo?) {
        // Nothing is reset for a null item, so a reused row keeps what it showed before.
        if (item == null) {
            return
        }
        val binding = holder.binding
        val nameView = binding.tvName
        nameView.text = item.title
        nameView.isEnabled = item.status.isNormal
        val contentView = binding.tvContent
        contentView.text = item.subTitle
        contentView.isEnabled = item.status.isNormal
        val statusView = binding.tvStatus
        val moreView = binding.ivMore
        // Branches on declaration position: 0 shows the arrow, while 1 and 2 show the label with
        // doing or pending text and icon. Any later constant throws NoWhenBranchMatchedException,
        // so a new status needs its own branch.
        when (item.status.ordinal) {
            0 -> {
                moreView.visibility = View.VISIBLE
                statusView.visibility = View.GONE
            }
            1 -> {
                moreView.visibility = View.GONE
                statusView.visibility = View.VISIBLE
                statusView.text = statusView.context.getString(R.string.label_doing)
                // The arguments are left, top, right and bottom drawable ids, and 0 means none, so
                // only a left icon is shown.
                statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_doing, 0, 0, 0)
            }
            2 -> {
                moreView.visibility = View.GONE
                statusView.visibility = View.VISIBLE
                statusView.text = statusView.context.getString(R.string.label_pending)
                statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pending, 0, 0, 0)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_function, parent, false)
    ) {
        val binding: ItemFunctionBinding = ItemFunctionBinding.bind(itemView)
    }
}
