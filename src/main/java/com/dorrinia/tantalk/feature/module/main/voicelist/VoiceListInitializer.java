/*
 * Supplies the values the voice list screen needs, one per variant, through a no-argument invoke.
 * Variant 0 builds the view binding, and 1 creates the adapter together with its select listener.
 * Variants 2 and 3 read the selected position and the voice list from the launching intent. Any
 * other variant returns the chosen voice and yields UnitValue.
 */
package com.dorrinia.tantalk.feature.module.main.voicelist;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.IntentCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.widget.TopBarView;
import com.dorrinia.tantalk.databinding.ActivityVoiceListBinding;

import rating.ReadingTouchContext;

import functions.ProducerFunction;

import runtime.UnitValue;

import java.util.ArrayList;

public final class VoiceListInitializer implements ProducerFunction {
    public final int variant;
    public final VoiceListActivity activity;

    public VoiceListInitializer(VoiceListActivity voiceListActivity, int variant) {
        this.variant = variant;
        this.activity = voiceListActivity;
    }

    @Override
    public final Object invoke() {
        VoiceListActivity voiceListActivity = this.activity;
        switch (this.variant) {
            case 0: {
                int defaultSelection = VoiceListActivity.DEFAULT_SELECTION;
                View inflate = voiceListActivity.getLayoutInflater().inflate(R.layout.activity_voice_list, (ViewGroup) null, false);
                // missingId always holds the ID of the lookup being tried, so the exception below
                // names the absent view: rv_voice if the first lookup fails, top_bar if the second
                // does.
                int missingId = R.id.rv_voice;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, missingId);
                if (recyclerView != null) {
                    missingId = R.id.top_bar;
                    TopBarView topBarView = (TopBarView) ViewBindings.findChildViewById(inflate, missingId);
                    if (topBarView != null) {
                        // The binding is built only when both views were found, and the root view
                        // is cast to ConstraintLayout.
                        return new ActivityVoiceListBinding((ConstraintLayout) inflate, recyclerView, topBarView);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
            case 1: {
                int defaultSelection = VoiceListActivity.DEFAULT_SELECTION;
                VoiceAdapter voiceAdapter = new VoiceAdapter();
                // The listener is set before the adapter is returned, so the adapter never reaches
                // the activity without one.
                voiceAdapter.selectListener = new ReadingTouchContext(voiceListActivity, voiceAdapter, 8);
                return voiceAdapter;
            }
            case 2: {
                int defaultSelection = VoiceListActivity.DEFAULT_SELECTION;
                // Without this extra, the selection starts at position 0.
                return Integer.valueOf(voiceListActivity.getIntent().getIntExtra("selectedPosition", 0));
            }
            case 3: {
                int defaultSelection = VoiceListActivity.DEFAULT_SELECTION;
                ArrayList<Voice> voiceList = IntentCompat.getParcelableArrayListExtra(voiceListActivity.getIntent(), "voiceList", Voice.class);
                // A null result becomes a new empty list, so callers never receive null.
                return voiceList == null ? new ArrayList<>() : voiceList;
            }
            default: {
                int defaultSelection = VoiceListActivity.DEFAULT_SELECTION;
                voiceListActivity.returnSelectedVoice();
                return UnitValue.INSTANCE;
            }
        }
    }
}
