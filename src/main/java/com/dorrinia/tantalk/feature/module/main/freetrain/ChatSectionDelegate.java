/*
 * Binds a chat-section row in SectionAdapter. It shows the section title, makes the more view
 * report the section to the adapter's listener, and fills a nested grid with the section's chat
 * scenes. onCreate builds the holder from the parent view alone. onBind acts only on the chat
 * variant of SectionType, so one adapter can route its other section kinds to other delegates.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrinia.tantalk.databinding.ItemChatSectionBinding;
import com.dorrinia.tantalk.model.ChatSection;
import com.dorrinia.tantalk.model.SectionType;

import app.aicall.SwitchListener;

public final class ChatSectionDelegate implements BaseMultiItemAdapter.OnMultiItemAdapterListener<SectionType, SectionAdapter.ChatSectionViewHolder> {
    public final SectionAdapter sectionAdapter;

    public ChatSectionDelegate(SectionAdapter sectionAdapter) {
        this.sectionAdapter = sectionAdapter;
    }

    @Override
    public SectionAdapter.ChatSectionViewHolder onCreate(Context context, ViewGroup viewGroup, int viewType) {
        return new SectionAdapter.ChatSectionViewHolder(viewGroup);
    }

    @Override
    public void onBind(SectionAdapter.ChatSectionViewHolder viewHolder, int i, SectionType obj) {
        SectionAdapter.ChatSectionViewHolder chatSectionViewHolder = (SectionAdapter.ChatSectionViewHolder) viewHolder;
        SectionType sectionType = (SectionType) obj;
        // Any other SectionType returns before a view is touched, so the holder keeps whatever it
        // showed before.
        if (!(sectionType instanceof SectionType.ChatSectionType)) {
            return;
        }
        ItemChatSectionBinding itemChatSectionBinding = chatSectionViewHolder.getBinding();
        itemChatSectionBinding.tvTitle.setText(((SectionType.ChatSectionType) sectionType).getChatSection().getTitle());
        // Kind 0 forwards the click as onSectionClick with this section. Nothing happens while the
        // adapter has no listener.
        itemChatSectionBinding.moreView.setOnClickListener(new SectionClickListener(this.sectionAdapter, sectionType, 0));
        RecyclerView recyclerView = itemChatSectionBinding.rvScenes;
        ChatSection chatSection = ((SectionType.ChatSectionType) sectionType).getChatSection();
        SectionAdapter sectionAdapter = this.sectionAdapter;
        // The column count comes from the adapter's span count value on every bind, read as a
        // Number and narrowed to int. A new layout manager and a new scene adapter replace the old
        // ones each time, so a rebound holder drops its previous scenes.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), ((Number) sectionAdapter.getSpanCount().getValue()).intValue()));
        BaseQuickAdapter chatSceneAdapter = new ChatSceneAdapter();
        chatSceneAdapter.setOnItemClickListener(new SwitchListener(chatSceneAdapter, sectionAdapter, 26));
        recyclerView.setAdapter(chatSceneAdapter);
        chatSceneAdapter.submitList(chatSection.getChatScenes());
    }
}
