/*
 * Creates and binds ChatSectionsAdapter rows that show one ChatSection as a title over a grid of
 * its chat scenes. Each bind installs a fresh GridLayoutManager and ChatSceneAdapter on the row's
 * inner list. Every inner list bound by this delegate shares one recycled view pool and one span
 * count. Both are built lazily on first use and then kept for the delegate's lifetime.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrinia.tantalk.databinding.ItemChatSectionsBinding;
import com.dorrinia.tantalk.model.ChatSection;

import app.aicall.SwitchListener;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ChatSectionsDelegate implements BaseMultiItemAdapter.OnMultiItemAdapterListener<ChatSection, ChatSectionsAdapter.ChatSectionsViewHolder> {
    public final ChatSectionsAdapter sectionsAdapter;
    /**
     * Evaluated once, on the first bind that reads it, and cached after that. Each bind reads it
     * as a Number and narrows it to an int column count.
     */
    public final Lazy<Object> spanCount$delegate;
    /**
     * One pool shared by all nested scene grids of this delegate. Scene views that leave one
     * section can then be reused by the grid of another section.
     */
    public final Lazy<RecyclerView.RecycledViewPool> recycledPool$delegate;

    public ChatSectionsDelegate(ChatSectionsAdapter chatSectionsAdapter) {
        this.sectionsAdapter = chatSectionsAdapter;
        this.spanCount$delegate = LazyKt.lazy(new androidx.room.f_2(this.sectionsAdapter, 11));
        this.recycledPool$delegate = LazyKt.lazy(RecyclerView.RecycledViewPool::new);
    }

    @Override
    public ChatSectionsAdapter.ChatSectionsViewHolder onCreate(Context context, ViewGroup viewGroup, int viewType) {
        // The binding checks every required child and names a missing one.
        ItemChatSectionsBinding itemChatSectionsBinding = ItemChatSectionsBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new ChatSectionsAdapter.ChatSectionsViewHolder(itemChatSectionsBinding);
    }

    @Override
    public void onBind(ChatSectionsAdapter.ChatSectionsViewHolder viewHolder, int i, ChatSection obj) {
        ChatSectionsAdapter.ChatSectionsViewHolder chatSectionsViewHolder = (ChatSectionsAdapter.ChatSectionsViewHolder) viewHolder;
        ChatSection chatSection = (ChatSection) obj;
        // A null section returns early, so the holder keeps its earlier title and scenes.
        if (chatSection == null) {
            return;
        }
        ItemChatSectionsBinding itemChatSectionsBinding = chatSectionsViewHolder.getBinding();
        itemChatSectionsBinding.tvTitle.setText(chatSection.getTitle());
        RecyclerView recyclerView = itemChatSectionsBinding.rvChatScene;
        recyclerView.setRecycledViewPool(this.recycledPool$delegate.getValue());
        // The layout manager and adapter are replaced on every bind, so a recycled holder shows
        // only the scenes of the section bound last.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), ((Number) this.spanCount$delegate.getValue()).intValue()));
        BaseQuickAdapter chatSceneAdapter = new ChatSceneAdapter();
        chatSceneAdapter.setOnItemClickListener(new SwitchListener(chatSceneAdapter, recyclerView, 24));
        recyclerView.setAdapter(chatSceneAdapter);
        chatSceneAdapter.submitList(chatSection.getChatScenes());
    }
}
