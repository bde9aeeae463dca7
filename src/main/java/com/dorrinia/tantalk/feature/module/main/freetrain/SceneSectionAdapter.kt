/*
 * Shows a mixed list of Section items in two row types: type 0 is a category header showing
 * categoryName, and type 1 is a free-chat row inflated from its layout without any Section data
 * set on it. Each type is registered with its own listener, which creates and binds its view
 * holder. onItemViewType reads each Section's type field to pick the listener for each position,
 * so every type value must be 0 or 1.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.dorrinia.tantalk.databinding.ItemFreeChatBinding
import com.dorrinia.tantalk.databinding.ItemSceneSectionBinding
import com.dorrinia.tantalk.model.Section

class SceneSectionAdapter : BaseMultiItemAdapter<Section>() {
    class SectionViewHolder(val binding: ItemSceneSectionBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    class FreeChatViewHolder(val binding: ItemFreeChatBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    /**
     * Both types are registered in init, so they exist before RecyclerView first asks for a view
     * type.
     */
    init {
        addItemType(
            0, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Section, SectionViewHolder> {
                override fun onBind(holder: SectionViewHolder, position: Int, item: Section?) {
                    item?.apply {
                        holder.binding.apply {
                            tvSectionName.text = item.categoryName
                        }
                    }
                }

                override fun onCreate(
                    context: Context, parent: ViewGroup, viewType: Int
                ) = SectionViewHolder(ItemSceneSectionBinding.inflate(LayoutInflater.from(context), parent, false))

                // The header returns true for full span, so in a grid layout it takes a whole row
                // and separates the sections.
                override fun isFullSpanItem(itemType: Int) = true
            })
        addItemType(
            1, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Section, FreeChatViewHolder> {
                override fun onBind(holder: FreeChatViewHolder, position: Int, item: Section?) {

                }

                override fun onCreate(
                    context: Context, parent: ViewGroup, viewType: Int
                ) = FreeChatViewHolder(ItemFreeChatBinding.inflate(LayoutInflater.from(context), parent, false))
            })
        /**
         * Each item's own type picks the listener, e.g. a list [Section(type 0), Section(type 1)]
         * shows a header followed by a free-chat row.
         */
        onItemViewType { position, list ->
            list[position].type
        }
    }
}
