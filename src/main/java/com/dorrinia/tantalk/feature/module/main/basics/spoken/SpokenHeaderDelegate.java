/*
 * Creates header view holders for the spoken list's multi-item adapter. It binds each header's
 * title text as the title followed by its child count, placed between two fixed characters.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spoken;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemAdapter;

public final class SpokenHeaderDelegate implements BaseMultiItemAdapter.OnMultiItemAdapterListener<SpokenItem, RecyclerView.ViewHolder> {
    @Override
    public final RecyclerView.ViewHolder onCreate(Context context, ViewGroup viewGroup, int viewType) {
        return new SpokenAdapter.HeaderVH(viewGroup);
    }

    @Override
    public final void onBind(RecyclerView.ViewHolder viewHolder, int position, SpokenItem obj) {
        SpokenAdapter.HeaderVH vh = (SpokenAdapter.HeaderVH) viewHolder;
        SpokenItem item = (SpokenItem) obj;
        // Items other than HeaderItem are left unbound, so the holder keeps whatever text it
        // showed before.
        if (item instanceof HeaderItem) {
            vh.getBinding().tvTitle.setText(((HeaderItem) item).getTitle() + (char) 65288 + ((HeaderItem) item).getChildNum() + (char) 65289);
        }
    }
}
