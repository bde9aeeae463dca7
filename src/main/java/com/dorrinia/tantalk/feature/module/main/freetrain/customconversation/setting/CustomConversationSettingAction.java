/*
 * Runs one of four activity actions picked by kind, returning Unit for side effects or the object
 * it builds. Kind 0 leaves edit mode and refreshes the scene view model. Kind 1 builds the config
 * adapter with an item callback. Kind 2 inflates the screen binding, and any other kind finishes
 * the activity.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.setting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.dispatch.AdapterCallback;

import com.google.android.material.button.MaterialButton;
import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.databinding.ActivityCustomConversationSettingBinding;

public final class CustomConversationSettingAction implements kotlin.jvm.functions.Function0<Object> {
    public final CustomConversationSettingActivity activity;
    public final int kind;

    public CustomConversationSettingAction(CustomConversationSettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        var retUnit = kotlin.Unit.INSTANCE;

        // Each instance does only the work of its fixed kind, so the caller has to cast the result
        // to the type that kind returns.
        switch (kind) {
            case 0: {
                int defaultMode = CustomConversationSettingActivity.defaultMode;
                SceneSettingViewModel viewModel = activity.getSceneViewModel();
                // The editing flag is cleared before refreshUiState runs, so the refresh happens
                // after edit mode is off.
                viewModel.setEditing(false);
                viewModel.refreshUiState();
                return retUnit;
            }
            case 1: {
                int defaultMode = CustomConversationSettingActivity.defaultMode;
                var adapter = new CustomConversationConfigAdapter(false);
                // The item callback is attached before the adapter is returned, so it is in place
                // before any row is bound.
                adapter.setItemListener(new AdapterCallback(activity, 17));
                return adapter;
            }
            case 2: {
                int defaultMode = CustomConversationSettingActivity.defaultMode;
                // This layout's binding inflates itself (the older inlined lookup is in the .kept-out.java file).
                return ActivityCustomConversationSettingBinding.inflate(activity.getLayoutInflater());
            }
            default: {
                int defaultMode = CustomConversationSettingActivity.defaultMode;
                activity.finish();
                return retUnit;
            }
        }
    }
}
