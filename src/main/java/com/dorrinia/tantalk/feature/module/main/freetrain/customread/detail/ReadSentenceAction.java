/*
 * Callback that starts speech recognition for one sentence at a fixed adapter position, then moves
 * the pager fragment back one page. All of its inputs are captured at construction.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail;

import com.dorrinia.tantalk.core.widget.ViewPagerFragment;
import com.dorrinia.tantalk.model.ReadSentenceUiModel;

public final class ReadSentenceAction implements kotlin.jvm.functions.Function0<Object> {
    public final CustomReadDetailActivity activity;
    public final CustomReadDetailAdapter adapter;
    public final int position;
    public final ReadSentenceUiModel sentence;
    public final ViewPagerFragment fragment;

    public ReadSentenceAction(CustomReadDetailActivity activity, CustomReadDetailAdapter adapter, int position, ReadSentenceUiModel sentence, ViewPagerFragment fragment){
        this.activity = activity;
        this.adapter = adapter;
        this.position = position;
        this.sentence = sentence;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Recognition is started before the page change, through the activity's static helper,
        // using the captured activity, adapter, position and sentence.
        CustomReadDetailActivity.startSpeechRecognition(activity, adapter, position, sentence);
        fragment.goToPreviousPage();
        return kotlin.Unit.INSTANCE;
    }
}
