package com.dorrinia.tantalk.feature.module.main.freetrain;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.databinding.ItemFreeChatBinding;
import com.dorrinia.tantalk.feature.module.main.basics.ipa.ClickActionListener;
import com.dorrinia.tantalk.model.ChatScene;
import com.dorrinia.tantalk.model.ChatSection;

import delegate.ViewHolderDelegate;

/**
 * Builds and binds the free-chat card, a single row whose start button reports clicks back to the
 * sections adapter.
 */
public final class FreeChatDelegate implements ViewHolderDelegate {
    public final ChatSectionsAdapter sectionsAdapter;

    public FreeChatDelegate(ChatSectionsAdapter chatSectionsAdapter) {
        this.sectionsAdapter = chatSectionsAdapter;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_free_chat, viewGroup, false);
        // Holds the id being checked so the error can name the missing view.
        int id = R.id.bt_start;
        // Only the button and name are kept in the binding; the card and description are looked up
        // just to fail fast if the layout lacks them.
        MaterialButton btStart = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (btStart != null) {
            id = R.id.card_view;
            if ((MaterialCardView) ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.tv_description;
                if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                    id = R.id.tv_name;
                    TextView tvName = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvName != null) {
                        ItemFreeChatBinding itemFreeChatBinding = new ItemFreeChatBinding((ConstraintLayout) view, btStart, tvName);
                        return new ChatSectionsAdapter.FreeChatViewHolder(itemFreeChatBinding);
                    }
                }
            }
        }
        // Reached when any lookup returns null; id still holds the last id tried, so the message
        // names the first missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int i, Object obj) {
        ChatSectionsAdapter.FreeChatViewHolder freeChatViewHolder = (ChatSectionsAdapter.FreeChatViewHolder) viewHolder;
        ChatSection chatSection = (ChatSection) obj;
        // A null item leaves the holder as it was, including any listener from an earlier bind.
        if (chatSection == null) {
            return;
        }
        ItemFreeChatBinding itemFreeChatBinding = freeChatViewHolder.binding;
        // Shows only the first scene's name; b0 is applied to the scene list, and an empty list is
        // not checked here.
        itemFreeChatBinding.tvName.setText(((ChatScene) kotlin.collections.u_2.b0(chatSection.getChatScenes())).getName());
        // A new listener is made on every bind so the position passed to the adapter matches the
        // row now shown.
        itemFreeChatBinding.btStart.setOnClickListener(new ClickActionListener(this.sectionsAdapter, i, 2));
    }
}
