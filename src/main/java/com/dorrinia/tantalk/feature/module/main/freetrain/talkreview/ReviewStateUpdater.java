/*
 * Applies one play-state change to a single chat item: the action code picks the expected item
 * type and the change, the item at position is fetched from the chat adapter when run() executes,
 * and if it has that type it is mutated and set back at the same index. Callbacks create one per
 * player event and post it to the message list view, so each runs later on the UI thread. An item
 * of the wrong type is left untouched.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talkreview;

import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatMessage;
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.PlayState;

public final class ReviewStateUpdater implements Runnable {
    /**
     * Code mapping: 0 AI LOADING, 1 AI END, 2 AI START, 3 User playingRecording false, 4 User
     * playingRecording true, 5 User END, 6 User LOADING, and anything else User START.
     */
    public final int action;
    public final TalkReviewActivity activity;
    public final int position;

    public ReviewStateUpdater(TalkReviewActivity talkReviewAct, int position, int action) {
        this.action = action;
        this.activity = talkReviewAct;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The index is read against the adapter's items at run time, not when the runnable was
        // posted.
        int i = this.position;
        TalkReviewActivity talkReviewAct = this.activity;
        switch (action) {
            case 0: {
                int defaultPosition = TalkReviewActivity.DEFAULT_POSITION;
                Object item = talkReviewAct.getChatAdapter().getItems().get(i);
                // A type mismatch, such as action 0 aimed at a User row, gives null here and the
                // method returns without touching the adapter.
                ChatMessage.AI ai = item instanceof ChatMessage.AI ? (ChatMessage.AI) item : null;
                if (ai != null) {
                    ai.setPrState(PlayState.LOADING);
                    // The same mutated object is handed back through set at the same index so the
                    // adapter is told of the change; only mutating the item would leave the
                    // adapter uninformed.
                    talkReviewAct.getChatAdapter().set(i, ai);
                    return;
                }
                return;
            }
            case 1: {
                int defaultPosition = TalkReviewActivity.DEFAULT_POSITION;
                Object item = talkReviewAct.getChatAdapter().getItems().get(i);
                ChatMessage.AI ai = item instanceof ChatMessage.AI ? (ChatMessage.AI) item : null;
                if (ai != null) {
                    ai.setPrState(PlayState.END);
                    talkReviewAct.getChatAdapter().set(i, ai);
                    return;
                }
                return;
            }
            case 2: {
                int defaultPosition = TalkReviewActivity.DEFAULT_POSITION;
                Object item = talkReviewAct.getChatAdapter().getItems().get(i);
                ChatMessage.AI ai = item instanceof ChatMessage.AI ? (ChatMessage.AI) item : null;
                if (ai != null) {
                    ai.setPrState(PlayState.START);
                    talkReviewAct.getChatAdapter().set(i, ai);
                    return;
                }
                return;
            }
            // Cases 3 and 4 change playingRecording, not prState, so a User row's recording flag
            // and its prState move independently of each other.
            case 3: {
                int defaultPosition = TalkReviewActivity.DEFAULT_POSITION;
                Object item = talkReviewAct.getChatAdapter().getItems().get(i);
                ChatMessage.User user = item instanceof ChatMessage.User ? (ChatMessage.User) item : null;
                if (user != null) {
                    user.setPlayingRecording(false);
                    talkReviewAct.getChatAdapter().set(i, user);
                    return;
                }
                return;
            }
            case 4: {
                int defaultPosition = TalkReviewActivity.DEFAULT_POSITION;
                Object item = talkReviewAct.getChatAdapter().getItems().get(i);
                ChatMessage.User user = item instanceof ChatMessage.User ? (ChatMessage.User) item : null;
                if (user != null) {
                    user.setPlayingRecording(true);
                    talkReviewAct.getChatAdapter().set(i, user);
                    return;
                }
                return;
            }
            // Example: position 2 with action 5 fetches item 2; if it is a User message its
            // prState becomes END and it is set back at index 2.
            case 5: {
                int defaultPosition = TalkReviewActivity.DEFAULT_POSITION;
                Object item = talkReviewAct.getChatAdapter().getItems().get(i);
                ChatMessage.User user = item instanceof ChatMessage.User ? (ChatMessage.User) item : null;
                if (user != null) {
                    user.setPrState(PlayState.END);
                    talkReviewAct.getChatAdapter().set(i, user);
                    return;
                }
                return;
            }
            case 6: {
                int defaultPosition = TalkReviewActivity.DEFAULT_POSITION;
                Object item = talkReviewAct.getChatAdapter().getItems().get(i);
                ChatMessage.User user = item instanceof ChatMessage.User ? (ChatMessage.User) item : null;
                if (user != null) {
                    user.setPrState(PlayState.LOADING);
                    talkReviewAct.getChatAdapter().set(i, user);
                    return;
                }
                return;
            }
            // Default covers action 7 and any unlisted code; an action of 9 would also set a User
            // item's prState to START.
            default: {
                int defaultPosition = TalkReviewActivity.DEFAULT_POSITION;
                Object item = talkReviewAct.getChatAdapter().getItems().get(i);
                ChatMessage.User user = item instanceof ChatMessage.User ? (ChatMessage.User) item : null;
                if (user != null) {
                    user.setPrState(PlayState.START);
                    talkReviewAct.getChatAdapter().set(i, user);
                    return;
                }
                return;
            }
        }
    }
}
