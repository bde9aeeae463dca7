/*
 * Applies view model output to the settings screen, with kind choosing the input type. Kind 0
 * takes a UiState and syncs the toolbar labels, the adapter and the save button with it. Any other
 * kind takes a BottomDialogConfig, shows it in a bottom dialog and clears the event that carried
 * it. A null input does nothing for either kind.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.setting;

import android.os.Bundle;
import android.view.View;

import com.dorrinia.tantalk.core.webview.WebViewCallTask;
import com.dorrinia.tantalk.core.widget.dialog.ConfigBottomDialogFragment;
import com.dorrinia.tantalk.model.BottomDialogConfig;

public final class CustomConversationStateAction implements kotlin.jvm.functions.Function1<Object, Object> {
    public final CustomConversationSettingActivity activity;
    public final int kind;

    public CustomConversationStateAction(CustomConversationSettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object data) {
        var retUnit = kotlin.Unit.INSTANCE;

        switch (kind) {
            case 0: {
                var it = (UiState) data;
                int defaultMode = CustomConversationSettingActivity.defaultMode;
                if (it != null) {
                    // Edit mode shows help and save and hides reset, while view mode shows only
                    // reset.
                    activity.getBinding().tvReset.setVisibility(!it.isEditMode ? View.VISIBLE : View.GONE);
                    activity.getBinding().tvHelp.setVisibility(it.isEditMode ? View.VISIBLE : View.GONE);
                    activity.getBinding().tvSave.setVisibility(it.isEditMode ? View.VISIBLE : View.GONE);
                    var adapter = activity.getAdapter();
                    adapter.setEditable(it.isEditMode);
                    adapter.submitList(it.items);
                    // A full rebind makes rows whose data did not change still read the new
                    // editable flag in onBind.
                    adapter.notifyDataSetChanged();
                    activity.updateSaveButton(it);
                }

                return retUnit;
            }
            default: {
                var it = (BottomDialogConfig) data;
                int defaultMode = CustomConversationSettingActivity.defaultMode;
                if (it != null) {
                    var dialog = new ConfigBottomDialogFragment();
                    Bundle args = new Bundle();
                    args.putBoolean("KEY_IS_SKIP_ENABLE", true);
                    dialog.setArguments(args);
                    dialog.configDialogFragmentFactory = new WebViewCallTask(it, dialog, 7);
                    dialog.show(activity.getSupportFragmentManager(), null);
                    // Setting the event back to null makes later deliveries carry null, which the
                    // check above skips, so one config opens one dialog.
                    activity.getSceneViewModel().getEventLiveData3().setValue(null);
                }

                return retUnit;
            }
        }
    }
}
