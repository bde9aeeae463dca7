/*
 * Shows or hides the chat input's action row as the soft keyboard opens or closes, and clears
 * focus from the message field once the keyboard is fully gone. On a dismiss event it closes the
 * activity's config bottom sheet and clears that field. Both callbacks act only through the
 * ChatActivity passed in.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dorrinia.tantalk.core.base.DismissListener;

public final class ChatActivityKeyboardListener implements com.blankj.utilcode.util.KeyboardUtils.OnSoftInputChangedListener, DismissListener {
   public final ChatActivity activity;

   public ChatActivityKeyboardListener(ChatActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSoftInputChanged(int height) {
      int flag = ChatActivity.DEFAULT_FLAG;
      // the action panel is only shown while the soft keyboard is hidden
      boolean keyboardHidden;
      // The keyboard counts as hidden below 15% of the root view height. For example, with a 2000
      // px root the cutoff is 300, so a height of 250 counts as hidden and 400 as shown.
      if ((double)height < 0.15 * (double)this.activity.getBinding().getRoot().getHeight()) {
         keyboardHidden = true;
      } else {
         keyboardHidden = false;
      }

      byte visibility;
      if (keyboardHidden) {
         // 0 is View.VISIBLE and 8 is View.GONE.
         visibility = 0;
      } else {
         visibility = 8;
      }

      this.activity.getBinding().layoutTextInput.layoutActions.setVisibility(visibility);
      // Only an exact 0 drops focus, so a small nonzero height shows the row but keeps focus.
      if (height == 0) {
         this.activity.getBinding().layoutTextInput.etMessage.clearFocus();
      }

   }

   @Override
   public void onDismiss() {
      int flag = ChatActivity.DEFAULT_FLAG;
      BottomSheetDialogFragment dialog = this.activity.getConfigDialog();
      if (dialog != null) {
         dialog.dismiss();
      }

      // The field is set to null whether or not a dialog was there to dismiss.
      this.activity.setConfigDialog(null);
   }
}
