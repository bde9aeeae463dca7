/*
 * Reacts to a chat-setting switch toggle by writing the new value into the view model's in-memory
 * TalkSetting, then launching a job on that same view model with the same value. The type fixed at
 * construction picks which flag is touched. The view model is fetched from the fragment on every
 * toggle rather than kept in a field.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat.chatsetting;

import android.widget.CompoundButton;

import com.dorrinia.tantalk.core.base.BaseUtils;
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatViewModel;
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.SetAutoBlockSuspend;
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.SetAutoEvaluateJob;
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.SetAutoPlayJob;
import com.dorrinia.tantalk.model.TalkSetting;

// Switch listener for the chat settings: 0 = auto play, 1 = auto block, else auto evaluate.
public final class AutoSettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Only 0 and 1 are matched explicitly, so any other value, e.g. 2 or -1, toggles auto
     * evaluate.
     */
    public final int type;
    public final ChatSettingDialogFragment fragment;

    public AutoSettingSwitchListener(ChatSettingDialogFragment chatSettingDialogFragment, int type) {
        this.type = type;
        this.fragment = chatSettingDialogFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.type) {
            case 0:
                {
                    // Each branch has the same shape: fetch the model, update the local setting if
                    // present, then launch the matching job.
                    ChatViewModel model = fragment.getViewModel();
                    TalkSetting setting = model.talkSetting;
                    // talkSetting can be null, for example before settings are loaded; the local
                    // copy is then skipped, but the job below is still launched with isChecked.
                    if (setting != null) {
                        setting.setAutoPlay(isChecked);
                    }
                    // The local update runs before the launch, so the in-memory setting already
                    // shows the new value when the job is handed to BaseUtils.launch.
                    BaseUtils.launch(model, new SetAutoPlayJob(model, isChecked, null));
                    return;
                }
            case 1:
                {
                    ChatViewModel model = fragment.getViewModel();
                    TalkSetting setting = model.talkSetting;
                    if (setting != null) {
                        setting.setAutoBlock(isChecked);
                    }
                    BaseUtils.launch(model, new SetAutoBlockSuspend(model, isChecked, null));
                    return;
                }
            default:
                {
                    ChatViewModel model = fragment.getViewModel();
                    TalkSetting setting = model.talkSetting;
                    if (setting != null) {
                        setting.setAutoEvaluate(isChecked);
                    }
                    BaseUtils.launch(model, new SetAutoEvaluateJob(model, isChecked, null));
                    return;
                }
        }
    }
}
