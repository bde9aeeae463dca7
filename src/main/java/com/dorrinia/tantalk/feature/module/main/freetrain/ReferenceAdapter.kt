/*
 * Shows one reference block whose layout takes no data. The item type is Unit, and binding does
 * nothing.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseSingleItemAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemReferenceBinding

/**
 * 参考内容列表
 */
internal class ReferenceAdapter : BaseSingleItemAdapter<Unit, ReferenceAdapter.VH>(null) {

    internal class VH(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The binding is created only to reach its root view, and the holder keeps no reference to it.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(ItemReferenceBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_reference, parent, false)).root)

    /**
     * Empty because nothing in the layout depends on the item.
     */
    override fun onBindViewHolder(holder: VH, item: Unit?) {
    }
}
