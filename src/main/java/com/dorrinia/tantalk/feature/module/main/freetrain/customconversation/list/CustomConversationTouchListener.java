/*
 * Provides two touch behaviours for the custom conversation list screen, chosen by actionId. Case
 * 0 lets the training text field keep scroll gestures while it has focus by blocking parent
 * interception. Any other value drops focus and the keyboard from that field and closes any open
 * RightMenuLayout. Neither branch blocks other handlers except the scroll case.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list;

import android.view.MotionEvent;
import android.view.View;

import com.dorrinia.tantalk.core.widget.RightMenuLayout;

import app.text.MenuStates;

public final class CustomConversationTouchListener implements View.OnTouchListener {
  // Selects which touch handling onTouch() performs.
  public final int actionId;
  public final CustomConversationListActivity activity;

  public CustomConversationTouchListener(CustomConversationListActivity customConversationListActivity, int i) {
    this.actionId = i;
    this.activity = customConversationListActivity;
  }

  @Override // android.view.View.OnTouchListener
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    CustomConversationListActivity customConversationListActivity = this.activity;
    switch (this.actionId) {
      case 0:
        int i = CustomConversationListActivity.INITIAL_STATE;
        if (customConversationListActivity.getBinding().etTrain.hasFocus()) {
          // Keeps the parent from intercepting while the field has focus, so drags scroll the
          // field instead of the list.
          view.getParent().requestDisallowInterceptTouchEvent(true);
          // Masking with 255 keeps the action code; 8 is MotionEvent.ACTION_SCROLL, which is
          // consumed and hands interception back to the parent.
          if ((motionEvent.getAction() & 255) == 8) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
            return true;
          }
        }
        return false;
      default:
        int i2 = CustomConversationListActivity.INITIAL_STATE;
        if (customConversationListActivity.getBinding().etTrain.hasFocus()) {
          // Hides the keyboard before clearing focus, so both go away on the same touch.
          com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(customConversationListActivity.getBinding().etTrain);
          customConversationListActivity.getBinding().etTrain.clearFocus();
        }
        // Closes the one menu recorded as open, if any; with none open this step does nothing.
        RightMenuLayout rightMenuLayout = RightMenuLayout.Companion.getOpenViewRef();
        if (rightMenuLayout != null) {
          rightMenuLayout.animateTo(MenuStates.CLOSED);
          return false;
        }
        // Returns false on every path so the touch still reaches the view's normal handling.
        return false;
    }
  }
}
