/*
 * Handles the keyboard action key for two screens, chosen by kind. Kind 0 treats the activity as
 * an OnlineDictActivity and applies the typed search word. Any other kind treats it as a
 * ChatActivity and sends the trimmed message through its ChatViewModel. The activity is cast on
 * every event, so the kind given must match the activity's real type or a ClassCastException is
 * thrown. Every path returns true, so the event counts as handled whatever the action id was.
 */
package com.dorrinia.tantalk.feature.module.dict.onlinedict;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import ca.SignatureHashUtil;

import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.base.BaseUtils;
import com.dorrinia.tantalk.core.base.BaseVBActivity;
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatActivity;
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatViewModel;
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.SendMessageSuspend;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class DictEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final BaseVBActivity activity;

    public DictEditorActionListener(BaseVBActivity baseVBActivity, int kind) {
        this.kind = kind;
        this.activity = baseVBActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        CharSequence charSequence;
        String valueOf;
        switch (this.kind) {
            case 0:
                // 3 is EditorInfo.IME_ACTION_SEARCH; any other action is ignored but still
                // consumed by the return below.
                if (actionId == 3) {
                    ((OnlineDictActivity) this.activity).applySearchWord();
                }
                return true;
            default:
                int defaultFlag = ChatActivity.DEFAULT_FLAG;
                // 4 is EditorInfo.IME_ACTION_SEND; other action ids send nothing.
                if (actionId == 4) {
                    ChatActivity chatActivity = (ChatActivity) this.activity;
                    Editable text = chatActivity.getBinding().layoutTextInput.etMessage.getText();
                    // A null Editable leaves charSequence null; otherwise leading and trailing
                    // whitespace is removed, so "  hi " becomes "hi".
                    if (text == null || (charSequence = StringsKt.trim(text)) == null) {
                        charSequence = null;
                    }
                    valueOf = String.valueOf(charSequence);
                    if (!StringsKt.isBlank(valueOf)) {
                        // Input containing Chinese characters is rejected
                        if (new Regex("[一-龥]").containsMatchIn(valueOf)) {
                            org.slf4j.helpers.f_2.q(chatActivity, chatActivity.getString(R.string.label_content_cannot_contain_chinese));
                        } else if (SignatureHashUtil.isValidInput(valueOf) && chatActivity.checkBusyState()) {
                            // Reached only when isValidInput accepts the text and checkBusyState
                            // returns true; because of &&, checkBusyState is not called for text
                            // that isValidInput rejects.
                            ChatViewModel chatViewModel = chatActivity.getChatViewModel();
                            // getClass() throws NullPointerException if getChatViewModel returned
                            // null, before anything is launched.
                            chatViewModel.getClass();
                            // SendMessageSuspend receives the view model, the trimmed text and a
                            // null third argument, and is handed to
                            // BaseUtils.launchInViewModelScope.
                            BaseUtils.launchInViewModelScope(chatViewModel, new SendMessageSuspend(chatViewModel, valueOf, null));
                        }
                    }
                }
                return true;
        }
    }
}
