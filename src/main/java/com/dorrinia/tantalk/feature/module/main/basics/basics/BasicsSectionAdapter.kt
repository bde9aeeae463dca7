/*
 * Renders each SpellingHomePageSection as a titled block that holds a two-column grid of its
 * items. Each bind gives the nested RecyclerView the shared pool, a grid layout and a new
 * BasicsAdapter. The new adapter's item clicks are routed through a SwitchListener, and the
 * section's items are submitted to it. All nested grids draw their rows from one recycled view
 * pool owned by this adapter.
 */
package com.dorrinia.tantalk.feature.module.main.basics.basics

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.aicall.SwitchListener
import app.customread.AdapterCallbackHandler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.databinding.ItemBasicsSectionBinding
import com.dorrinia.tantalk.model.SpellingHomePageSection

class BasicsSectionAdapter (data: List<SpellingHomePageSection>) : BaseQuickAdapter<SpellingHomePageSection, BasicsSectionAdapter.VH>(data) {

    companion object {
        const val DEFAULT_ITEM_TYPE = 0
    }

    /**
     * The pool is shared by every section's grid, so rows scrolled out of one grid can be reused
     * in another. It keeps up to 10 spare views of type 0.
     */
    private val recycledViewPool by lazy { RecyclerView.RecycledViewPool().apply {
        setMaxRecycledViews(DEFAULT_ITEM_TYPE, 10)
    } }
    var callback:AdapterCallbackHandler? = null

    override fun onBindViewHolder(holder: VH, position: Int, item: SpellingHomePageSection?) {
        if(item == null)return
        holder.binding.tvTitle.text = item.title
        // The pool is set before the adapter below, so the grid takes its views from the shared
        // pool from the start.
        holder.binding.rvFundamentals.setRecycledViewPool(recycledViewPool)
        // Span count 2: a section with 5 items lays out as three rows, the last holding one cell.
        holder.binding.rvFundamentals.layoutManager = GridLayoutManager(holder.binding.rvFundamentals.context, 2)
        val subAdapter = BasicsAdapter()
        val clickListener = SwitchListener(subAdapter, this, 13)
        // The lambda forwards the adapter, view and position unchanged to the listener.
        subAdapter.setOnItemClickListener { adapter, view, position -> clickListener.onItemClick(adapter, view, position) }
        holder.binding.rvFundamentals.adapter = subAdapter
        subAdapter.submitList(item.spellingHomePageItems)
    }


    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        // VH inflates the section layout into the parent without attaching it.
        return VH(parent)
    }

    class VH private constructor(val binding: ItemBasicsSectionBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            ItemBasicsSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
