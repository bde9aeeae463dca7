/*
 * Renders each ReadSection as a tag label above a nested grid of its read scenes. Every bind
 * creates a fresh ReadSceneAdapter and GridLayoutManager for that row. All rows share one recycled
 * view pool, so nested item views can be reused across sections. Clicks in a nested grid go to an
 * AdapterItemClickListener built from the child adapter, that grid and the value 5.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.readscenes

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.f_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemReadSectionsBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.ReadSceneAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.AdapterItemClickListener
import com.dorrinia.tantalk.model.ReadSection

class ReadSectionsAdapter : BaseQuickAdapter<ReadSection, ReadSectionsAdapter.VH>() {
    private val spanCount by lazy(f_2(this, 24))
    private val recycledViewPool: RecyclerView.RecycledViewPool by lazy {  RecyclerView.RecycledViewPool()
    }


    public override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: ReadSection?) {
        // A null item returns early and leaves the holder showing whatever it was last bound to.
        val section = item ?: return
        val binding = holder.binding

        binding.c.text = section.tag
        binding.b.setRecycledViewPool(recycledViewPool)
        // The lazily computed span count is cast to Number before toInt, so it must hold a numeric
        // value when first read.
        binding.b.layoutManager = GridLayoutManager(binding.b.context, (spanCount as Number).toInt())
        val childAdapter = ReadSceneAdapter()
        childAdapter.setOnItemClickListener(AdapterItemClickListener(childAdapter, binding.b, 5))
        binding.b.adapter = childAdapter
        childAdapter.submitList(section.readScenes)
    }


    class VH private constructor(val binding: ItemReadSectionsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The row layout is inflated without attaching it to the parent, because RecyclerView adds
         * item views itself.
         */
        constructor(parent: ViewGroup) : this(
            ItemReadSectionsBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_read_sections, parent, false)
            )
        )
    }
}
