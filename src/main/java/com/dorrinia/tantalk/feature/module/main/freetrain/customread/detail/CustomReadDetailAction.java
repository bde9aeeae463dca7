/*
 * Runs one of eight read detail actions chosen by kind, returning retUnit for side effects or the
 * object it builds. Kinds 0 to 2 finish with an OK result, open the export sheet, or reload read
 * settings. Kinds 3 to 6 build the screen binding, the view model factory, the detail adapter and
 * the practice id. Any other kind starts a data load on the view model.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.media.AudioPlayerManager;
import app.media.AudioPlayer;

import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.base.BaseViewModelFactory;
import com.dorrinia.tantalk.core.base.BaseUtils;
import com.dorrinia.tantalk.core.widget.TopBarView;
import com.dorrinia.tantalk.databinding.ActivityCustomReadDetailBinding;
import com.dorrinia.tantalk.databinding.PlaceHolderBinding;
import com.dorrinia.tantalk.model.PlaceHolder;

public final class CustomReadDetailAction implements e9.a_2 {
    public final CustomReadDetailActivity activity;
    public final int kind;

    public CustomReadDetailAction(CustomReadDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        var retUnit = q8.f0_2.a;

        switch (kind) {
            case 0: {
                int defaultType = CustomReadDetailActivity.DEFAULT_TYPE;
                // The OK result is set before finish so the caller receives it when this screen
                // closes.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return retUnit;
            }
            case 1: {
                int defaultType = CustomReadDetailActivity.DEFAULT_TYPE;
                // Playback is halted before the export sheet opens: the playing item and timer are
                // cleared and the listener and player are stopped. Each step is null-checked, so
                // it does nothing when no audio has played, and the player is stopped but kept in
                // AudioPlayerManager.
                AudioPlayerManager.playingItem = null;
                CountDownTimer timer = AudioPlayerManager.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                }
                AudioPlayerManager.countDownTimer = null;
                AudioPlayer listener = AudioPlayerManager.listener;
                if (listener != null) {
                    listener.onStop();
                }
                MediaPlayer player = AudioPlayerManager.mediaPlayer;
                if (player != null) {
                    player.stop();
                }
                var fragment = new ExportCustomReadFragment();
                fragment.show(activity.getSupportFragmentManager(), null);
                return retUnit;
            }
            case 2: {
                int defaultType = CustomReadDetailActivity.DEFAULT_TYPE;
                // Same playback stop as kind 1, done before the settings load is launched.
                AudioPlayerManager.playingItem = null;
                CountDownTimer timer = AudioPlayerManager.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                }
                AudioPlayerManager.countDownTimer = null;
                AudioPlayer listener = AudioPlayerManager.listener;
                if (listener != null) {
                    listener.onStop();
                }
                MediaPlayer player = AudioPlayerManager.mediaPlayer;
                if (player != null) {
                    player.stop();
                }
                CustomReadDetailViewModel viewModel = activity.getViewModel();
                BaseUtils.launch(viewModel, new LoadReadSettingsBlock(viewModel, null));

                return retUnit;
            }
            case 3: {
                int defaultType = CustomReadDetailActivity.DEFAULT_TYPE;
                View view = activity.getLayoutInflater().inflate(R.layout.activity_custom_read_detail, null, false);
                int id = R.id.rv_custom_read_detail;
                // id is updated before each lookup, so the error names the first view not found.
                // Without the recycler view it names rv_custom_read_detail, and without the top
                // bar it names top_bar.
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.top_bar;
                    TopBarView topBar = ViewBindings.findChildViewById(view, id);
                    if (topBar != null) {
                        return new ActivityCustomReadDetailBinding((ConstraintLayout) view, recyclerView, topBar);
                    }
                }

                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 4: {
                int defaultType = CustomReadDetailActivity.DEFAULT_TYPE;
                // The id value is cast to String, so practiceId must hold a String here.
                return new BaseViewModelFactory(activity.getApplication(), (String) activity.practiceId.getValue());
            }
            case 5: {
                int defaultType = CustomReadDetailActivity.DEFAULT_TYPE;
                var adapter = new CustomReadDetailAdapter(activity.getViewModel());
                // The placeholder is inflated against the activity's root view. The same binding
                // is handed to the adapter and also wrapped in the activity's PlaceHolder, so both
                // share one view.
                PlaceHolderBinding placeHolderBinding = PlaceHolderBinding.inflate(activity.getLayoutInflater(), activity.getBinding().root);
                adapter.r(placeHolderBinding.root);
                activity.placeHolder = new PlaceHolder(placeHolderBinding);
                adapter.s(true);
                // The pair is stored last, once the adapter's placeholder is set up.
                adapter.adapterActivityPair = new AdapterActivityPair(adapter, activity);
                return adapter;
            }
            case 6: {
                int defaultType = CustomReadDetailActivity.DEFAULT_TYPE;
                var res = activity.getIntent().getStringExtra("KEY_PRACTICE_ID");
                // A missing extra yields an empty string, so this kind never returns null.
                return res != null ? res : "";
            }
            default: {
                int defaultType = CustomReadDetailActivity.DEFAULT_TYPE;
                CustomReadDetailViewModel viewModel = activity.getViewModel();
                // Unlike kind 2, this load does not stop playback first.
                BaseUtils.launch(viewModel, new LoadDataBlock(viewModel, null));
                return retUnit;
            }
        }

    }
}
