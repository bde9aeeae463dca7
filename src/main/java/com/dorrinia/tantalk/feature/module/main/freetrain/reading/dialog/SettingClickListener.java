/*
 * Handles clicks in a reading settings dialog, chosen by kind. Kind 0 moves the host's view pager
 * back one page. Any other kind opens VoiceListActivity with the launch parameters' voices turned
 * into Voice items, plus the index of the voice currently marked selected.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorrinia.tantalk.core.widget.ViewPagerFragment;
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AmReadingTabCallbacks;
import com.dorrinia.tantalk.feature.module.main.voicelist.Voice;
import com.dorrinia.tantalk.feature.module.main.voicelist.VoiceListActivity;
import com.dorrinia.tantalk.model.DailySentenceSpeechOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;


public final class SettingClickListener implements View.OnClickListener {
    public final int kind;
    public final AmReadingSettingDialogFragment fragment;

    public SettingClickListener(AmReadingSettingDialogFragment amReadingSettingDialogFragment, int i) {
        this.kind = i;
        this.fragment = amReadingSettingDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        ViewPagerFragment viewPager;
        switch (this.kind) {
            case 0:
                AmReadingTabCallbacks amReadingTabCallbacks = this.fragment.getListener();
                // A null listener or a null ViewPagerFragment makes the click a no-op, but the
                // listener's activity itself is not null-checked.
                if (amReadingTabCallbacks != null && (viewPager = amReadingTabCallbacks.getActivity().getViewPagerFragment()) != null) {
                    viewPager.goToPreviousPage();
                    break;
                }
                break;
            default:
                List<DailySentenceSpeechOptions.VoiceName> voiceNames = this.fragment.getLaunchParams().getVoiceNames();
                int i = VoiceListActivity.DEFAULT_SELECTION;
                Context context = this.fragment.getContext();
                // Without a context, no intent can be built and the click does nothing.
                if (context != null) {
                    // This finds the index of the first voice marked selected, or -1 if none is.
                    // For example, flags false, true, true give 1.
                    Iterator<DailySentenceSpeechOptions.VoiceName> iterator = voiceNames.iterator();
                    int i2 = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            i2 = -1;
                            break;
                        } else if (iterator.next().isSelect()) {
                            break;
                        } else {
                            i2++;
                        }
                    }
                    // The list capacity is the voice count when the source is a collection, and 10
                    // otherwise.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) voiceNames, 10));
                    Iterator<DailySentenceSpeechOptions.VoiceName> iterator1 = voiceNames.iterator();
                    while (iterator1.hasNext()) {
                        DailySentenceSpeechOptions.VoiceName voiceName = iterator1.next();
                        // Each Voice copies the id, title and voice URL, and its fourth argument
                        // is null.
                        arrayList.add(new Voice(voiceName.getId(), voiceName.getTitle(), voiceName.getVoiceUrl(), null));
                    }
                    // defaultSelection carries the index found above, which is -1 when no voice is
                    // selected.
                    Intent intent = new Intent(context, VoiceListActivity.class)
                            .putExtra("defaultSelection", i2)
                            .putParcelableArrayListExtra("voiceList", new ArrayList<Voice>(arrayList));
                    // The intent goes through the fragment's activity launcher, not a direct
                    // startActivity call.
                    this.fragment.getActivityLauncher().launch(intent);
                    break;
                }
                break;
        }
    }
}
