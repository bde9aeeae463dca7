/*
 * Shows one add-practice row whose secondary text comes from a pair of values. The view holder
 * inflates the row layout. Binding formats the pair's first and second values into a string
 * resource.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.edit

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseSingleItemAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemAddPracticeBinding

class AddPracticeAdapter : BaseSingleItemAdapter<Pair<*, *>, AddPracticeAdapter.VH>() {
    class VH(
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(ItemAddPracticeBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {
        /**
         * Binds to the root view already inflated for the superclass, so it refers to the same
         * views.
         */
        val binding = ItemAddPracticeBinding.bind(itemView)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): AddPracticeAdapter.VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: AddPracticeAdapter.VH, item: Pair<*, *>?) {
        // A null item leaves the row's text unchanged.
        item ?: return
        holder.binding.secondaryText.text = context.getString(R.string.format_add_practice_sentence, item.first, item.second)
    }

}
