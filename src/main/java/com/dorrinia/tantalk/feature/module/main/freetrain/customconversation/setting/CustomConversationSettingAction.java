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

/**
 * One action object whose behaviour is picked by kind: leave edit mode, build the adapter, inflate
 * the binding, or finish.
 */
public final class CustomConversationSettingAction implements e9.a_2 {
    public final CustomConversationSettingActivity activity;
    public final int kind;

    public CustomConversationSettingAction(CustomConversationSettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        var retUnit = q8.f0_2.a;

        switch (kind) {
            case 0: {
                int defaultMode = CustomConversationSettingActivity.defaultMode;
                SceneSettingViewModel viewModel = activity.getViewModel();
                // Clearing the flag alone changes nothing on screen until refreshState publishes a
                // new state.
                viewModel.editMode = false;
                viewModel.refreshState();
                return retUnit;
            }
            case 1: {
                int defaultMode = CustomConversationSettingActivity.defaultMode;
                // The adapter starts read only; edit mode is turned on later from the observed
                // state.
                var adapter = new CustomConversationConfigAdapter(false);
                adapter.itemListener = new AdapterCallback(activity, 17);
                return adapter;
            }
            case 2: {
                int defaultMode = CustomConversationSettingActivity.defaultMode;
                // Each required child is looked up in turn, and id keeps the last one tried so the
                // error names the first missing view.
                View view = activity.getLayoutInflater().inflate(R.layout.activity_custom_conversation_setting, null, false);
                int id = R.id.bottom_card;
                FrameLayout bottomCard = ViewBindings.findChildViewById(view, id);
                if (bottomCard != null) {
                    id = R.id.bt_save;
                    MaterialButton saveButton = ViewBindings.findChildViewById(view, id);
                    if (saveButton != null) {
                        id = R.id.iv_back;
                        ImageView backView = ViewBindings.findChildViewById(view, id);
                        if (backView != null) {
                            id = R.id.rv_scene_setting;
                            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                            if (recyclerView != null) {
                                id = R.id.toolbar;
                                RelativeLayout toolbar = ViewBindings.findChildViewById(view, id);
                                if (toolbar != null) {
                                    id = R.id.tv_cancel;
                                    TextView cancelView = ViewBindings.findChildViewById(view, id);
                                    if (cancelView != null) {
                                        id = R.id.tv_edit;
                                        TextView editView = ViewBindings.findChildViewById(view, id);
                                        if (editView != null) {
                                            id = R.id.tv_title;
                                            TextView titleView = ViewBindings.findChildViewById(view, id);
                                            // The title and toolbar views are checked for presence
                                            // but are not handed to the binding.
                                            if (titleView != null) {
                                                return new ActivityCustomConversationSettingBinding((ConstraintLayout) view, bottomCard, saveButton, backView, recyclerView, cancelView, editView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                String resourceName = view.getResources().getResourceName(id);
                // Reaching here means a required child is absent from the inflated layout; the
                // message names its resource.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                int defaultMode = CustomConversationSettingActivity.defaultMode;
                activity.finish();
                return retUnit;
            }
        }
    }
}
