/*
 * Supplies the single tips row shown above the explore records, inflated from
 * item_explore_mrrs_tips; binding does nothing, so the row shows only its layout's own content.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.explore

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseSingleItemAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.dorrinia.tantalk.R

class ExploreMrrsTipsAdapter : BaseSingleItemAdapter<Any, QuickViewHolder>() {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(R.layout.item_explore_mrrs_tips, parent)
        }

        override fun onBindViewHolder(holder: QuickViewHolder, item: Any?) {}
}
