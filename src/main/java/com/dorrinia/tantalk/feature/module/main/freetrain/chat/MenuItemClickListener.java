/*
 * Click handler for two menu actions; what owner, item and state hold depends on type. Type 0
 * flips the isBlock value of an AI message: state is the current Boolean, item is the
 * ChatMessage.AI, owner is the ChatMessageAdapter, and the updated copy replaces the entry at
 * position. Any other type passes position and the chosen ButtonSelection to owner as a
 * two-argument function, then dismisses the menu dialog held by the DialogBuilder in state.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import ui.dialog.DialogBuilder;
import ui.dialog.ButtonSelection;

import com.dorrinia.tantalk.core.widget.dialog.MenuDialog;

import kotlin.jvm.functions.Function2;

public final class MenuItemClickListener implements View.OnClickListener {
   public final Object state;
   public final Object owner;
   public final int position;
   public final Object item;
   public final int type;

   public MenuItemClickListener(int position, int type, Object owner, Object item, Object state) {
      this.type = type;
      this.owner = owner;
      this.position = position;
      this.item = item;
      this.state = state;
   }

   @Override
   public final void onClick(View view) {
      switch(this.type) {
      case 0:
         // Unboxing fails if state is null or not a Boolean; for example, a stored true becomes
         // false.
         Boolean toggled = !(Boolean)this.state;
         // A copy with only isBlock changed (Kotlin's copy$default cannot be called from Java).
         ChatMessage.AI ai = (ChatMessage.AI)this.item;
         ChatMessage.AI updated = ai.copy(ai.getId(), ai.getMessageState(), ai.getContent(), ai.getTag(), toggled,
               ai.getTranslation(), ai.getTranslatedState(), ai.isShowTranslations(), ai.getPrState());
         ChatMessageAdapter adapter = (ChatMessageAdapter)this.owner;
         int index = this.position;
         // The entry is replaced before notifyItemChanged so the rebound row reads the new copy.
         adapter.set(index, updated);
         adapter.notifyItemChanged(index);
         return;
      default:
         ((Function2)this.owner).invoke(this.position, (ButtonSelection)this.item);
         AppCompatDialog menuDialog = (MenuDialog)((DialogBuilder)this.state).dialog;
         // When the builder holds no dialog, nothing is dismissed and the callback has still run.
         if (menuDialog != null) {
            menuDialog.dismiss();
         }
         return;
      }
   }
}
