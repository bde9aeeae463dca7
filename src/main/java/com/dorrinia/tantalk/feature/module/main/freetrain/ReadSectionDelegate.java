/*
 * Binds SectionAdapter rows that show a reading section. The title comes from the section's tag,
 * the more view reports the section to the adapter's listener, and a nested grid lists the
 * section's read scenes. Holders are built from the parent view alone, and onBind acts only on the
 * ReadSectionType variant.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrinia.tantalk.databinding.ItemReadSectionBinding;
import com.dorrinia.tantalk.model.SectionType;

import app.aicall.SwitchListener;

public final class ReadSectionDelegate implements BaseMultiItemAdapter.OnMultiItemAdapterListener<SectionType, SectionAdapter.ReadSectionViewHolder> {
    public final SectionAdapter sectionAdapter;

    public ReadSectionDelegate(SectionAdapter sectionAdapter) {
        this.sectionAdapter = sectionAdapter;
    }

    @Override
    public SectionAdapter.ReadSectionViewHolder onCreate(Context context, ViewGroup viewGroup, int viewType) {
        return new SectionAdapter.ReadSectionViewHolder(viewGroup);
    }

    @Override
    public void onBind(SectionAdapter.ReadSectionViewHolder viewHolder, int i, SectionType obj) {
        SectionAdapter.ReadSectionViewHolder readSectionViewHolder = (SectionAdapter.ReadSectionViewHolder) viewHolder;
        SectionType sectionType = (SectionType) obj;
        // Other section types return untouched, so a reused holder keeps its previous content.
        if (!(sectionType instanceof SectionType.ReadSectionType)) {
            return;
        }
        ItemReadSectionBinding itemReadSectionBinding = readSectionViewHolder.getBinding();
        itemReadSectionBinding.tvTitle.setText(((SectionType.ReadSectionType) sectionType).getReadSection().getTag());
        // Kind 1 takes the same path as kind 0 in SectionClickListener: onSectionClick with this
        // section, or nothing when no listener is set.
        itemReadSectionBinding.moreView.setOnClickListener(new SectionClickListener(this.sectionAdapter, sectionType, 1));
        RecyclerView recyclerView = itemReadSectionBinding.rvScenes;
        SectionAdapter sectionAdapter = this.sectionAdapter;
        // The column count is read from the adapter's shared span count on each bind. The grid and
        // its ReadSceneAdapter are rebuilt every time.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), ((Number) sectionAdapter.getSpanCount().getValue()).intValue()));
        BaseQuickAdapter readSceneAdapter = new ReadSceneAdapter();
        readSceneAdapter.setOnItemClickListener(new SwitchListener(readSceneAdapter, sectionAdapter, 27));
        recyclerView.setAdapter(readSceneAdapter);
        readSceneAdapter.submitList(((SectionType.ReadSectionType) sectionType).getReadSection().getReadScenes());
    }
}
