/*
 * Creates and binds the free-chat row of ChatSectionsAdapter, which shows one scene name and a
 * start button for a ChatSection. onCreate inflates the row from its binding. onBind fills in the
 * name and wires the button to an action on the adapter that carries the row's position.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemAdapter;
import com.dorrinia.tantalk.databinding.ItemFreeChatBinding;
import com.dorrinia.tantalk.feature.module.main.basics.ipa.ClickActionListener;
import com.dorrinia.tantalk.model.ChatScene;
import com.dorrinia.tantalk.model.ChatSection;

import kotlin.collections.CollectionsKt;

public final class FreeChatDelegate implements BaseMultiItemAdapter.OnMultiItemAdapterListener<ChatSection, ChatSectionsAdapter.FreeChatViewHolder> {
    public final ChatSectionsAdapter sectionsAdapter;

    public FreeChatDelegate(ChatSectionsAdapter chatSectionsAdapter) {
        this.sectionsAdapter = chatSectionsAdapter;
    }

    @Override
    public ChatSectionsAdapter.FreeChatViewHolder onCreate(Context context, ViewGroup viewGroup, int viewType) {
        // The binding checks every required child and names a missing one.
        ItemFreeChatBinding itemFreeChatBinding = ItemFreeChatBinding.inflate(LayoutInflater.from(context), viewGroup, false);
        return new ChatSectionsAdapter.FreeChatViewHolder(itemFreeChatBinding);
    }

    @Override
    public void onBind(ChatSectionsAdapter.FreeChatViewHolder viewHolder, int i, ChatSection obj) {
        ChatSectionsAdapter.FreeChatViewHolder freeChatViewHolder = (ChatSectionsAdapter.FreeChatViewHolder) viewHolder;
        ChatSection chatSection = (ChatSection) obj;
        // A null section leaves the row as it was, including any earlier click listener.
        if (chatSection == null) {
            return;
        }
        ItemFreeChatBinding itemFreeChatBinding = freeChatViewHolder.getBinding();
        // Shows only the first scene's name; an empty list is not checked here.
        itemFreeChatBinding.tvName.setText(CollectionsKt.first(chatSection.getChatScenes()).getName());
        // The position i is captured when the row is bound. The listener keeps that value until
        // the next bind.
        itemFreeChatBinding.btStart.setOnClickListener(new ClickActionListener(this.sectionsAdapter, i, 2));
    }
}
