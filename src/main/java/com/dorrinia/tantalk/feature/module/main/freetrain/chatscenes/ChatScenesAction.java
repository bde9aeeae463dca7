/*
 * Bundles three chat scenes screen actions into one Function0, with actionId picking the branch.
 * Case 0 closes the activity and case 1 opens the custom conversation list. Any other value
 * inflates the chat scenes layout and returns its view binding. The branch is fixed at
 * construction, so each invoke() on one instance repeats the same work.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chatscenes;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.widget.TopBarView;
import com.dorrinia.tantalk.databinding.ActivityChatScenesBinding;
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list.CustomConversationListActivity;


public final class ChatScenesAction implements kotlin.jvm.functions.Function0<Object> {
  // Selects which action invoke() performs.
  public final int actionId;
  public final ChatScenesActivity activity;

  public ChatScenesAction(ChatScenesActivity chatScenesActivity, int i) {
    this.actionId = i;
    this.activity = chatScenesActivity;
  }

  @Override // functions.ProducerFunction
  public final Object invoke() {
    kotlin.Unit unitValue = kotlin.Unit.INSTANCE;
    ChatScenesActivity chatScenesActivity = this.activity;
    switch (this.actionId) {
      case 0:
        int i = ChatScenesActivity.DEFAULT_VALUE;
        chatScenesActivity.finish();
        return unitValue;
      case 1:
        int i2 = ChatScenesActivity.DEFAULT_VALUE;
        if (chatScenesActivity != null) {
          // Starts the list screen without finishing this activity, so Back returns to the chat
          // scenes screen.
          chatScenesActivity.startActivity(new Intent(chatScenesActivity, CustomConversationListActivity.class));
        }
        return unitValue;
      default:
        int i3 = ChatScenesActivity.DEFAULT_VALUE;
        // Inflates with no parent and attachToRoot false, so the root carries no layout params
        // until the caller sets it as content.
        View inflate = chatScenesActivity.getLayoutInflater().inflate(R.layout.activity_chat_scenes, (ViewGroup) null, false);
        // Holds the ID of the view being looked up. If a lookup fails, the exception names that
        // view; a missing top_bar leaves it at R.id.top_bar.
        int i4 = R.id.rv_chat_scene;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_chat_scene);
        if (recyclerView != null) {
          i4 = R.id.top_bar;
          TopBarView topBarView = (TopBarView) ViewBindings.findChildViewById(inflate, R.id.top_bar);
          if (topBarView != null) {
            // Casts the inflated root to ConstraintLayout, so the layout's root element must stay
            // a ConstraintLayout.
            return new ActivityChatScenesBinding((ConstraintLayout) inflate, recyclerView, topBarView);
          }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i4)));
    }
  }
}
