package com.dorrinia.tantalk.feature.module.main.freetrain;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.databinding.ItemChatSectionsBinding;
import com.dorrinia.tantalk.model.ChatSection;

import app.aicall.SwitchListener;
import delegate.ViewHolderDelegate;
import lazy.LazyValue;

/**
 * Renders one chat section as a title over a nested grid of scenes, sharing span count and
 * recycled-view pool across all rows.
 */
public final class ChatSectionsDelegate implements ViewHolderDelegate {
    public final ChatSectionsAdapter sectionsAdapter;
    public final LazyValue spanCount$delegate;
    public final LazyValue recycledPool$delegate;

    public ChatSectionsDelegate(ChatSectionsAdapter chatSectionsAdapter) {
        this.sectionsAdapter = chatSectionsAdapter;
        // Span count and pool are created lazily once per delegate, so every nested grid it binds
        // uses the same values.
        this.spanCount$delegate = com.bumptech.glide.d.g(new androidx.room.f_2(this.sectionsAdapter, 11));
        this.recycledPool$delegate = com.bumptech.glide.d.g(new androidx.room.j_2(16));
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_sections, viewGroup, false);
        // Holds the id being checked so the error can name the missing view.
        int id = R.id.rv_chat_scene;
        // Each required child is checked in turn; id is updated before each lookup so the error
        // below names the view that was missing.
        RecyclerView rvChatScene = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (rvChatScene != null) {
            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvTitle != null) {
                ItemChatSectionsBinding itemChatSectionsBinding = new ItemChatSectionsBinding((ConstraintLayout) view, rvChatScene, tvTitle);
                return new ChatSectionsAdapter.ChatSectionsViewHolder(itemChatSectionsBinding);
            }
        }
        // Only reached when a required child is absent; the layout and ids must stay in step or
        // inflation fails here.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int i, Object obj) {
        ChatSectionsAdapter.ChatSectionsViewHolder chatSectionsViewHolder = (ChatSectionsAdapter.ChatSectionsViewHolder) viewHolder;
        ChatSection chatSection = (ChatSection) obj;
        // A null section is skipped and the nested list keeps its old content.
        if (chatSection == null) {
            return;
        }
        ItemChatSectionsBinding itemChatSectionsBinding = chatSectionsViewHolder.binding;
        itemChatSectionsBinding.tvTitle.setText(chatSection.getTitle());
        RecyclerView recyclerView = itemChatSectionsBinding.rvChatScene;
        // Sharing one pool lets scene views be reused between different section rows instead of
        // inflated per row.
        recyclerView.setRecycledViewPool((RecyclerView.RecycledViewPool) this.recycledPool$delegate.getValue());
        // A new layout manager and adapter are set on every bind, so recycled rows never keep the
        // previous section's grid state.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), ((Number) this.spanCount$delegate.getValue()).intValue()));
        BaseQuickAdapter chatSceneAdapter = new ChatSceneAdapter();
        // The click action is set before the list is submitted, so scene taps work from the first
        // display.
        chatSceneAdapter.b = new SwitchListener(chatSceneAdapter, recyclerView, 24);
        recyclerView.setAdapter(chatSceneAdapter);
        chatSceneAdapter.submitList(chatSection.getChatScenes());
    }
}
