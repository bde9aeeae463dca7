/*
 * Creates a WordScoringDialogFragment whose arguments carry the given score info and enable word
 * search, under the keys that WordScoringBindingSupplier reads back.
 */
package com.dorrinia.tantalk.feature.module.main.common;

import android.os.Bundle;

public final class WordScoringDialogFactory {
    public static WordScoringDialogFragment newInstance(WordScoringDialogFragment.ScoreInfo scoreInfo) {
        WordScoringDialogFragment fragment = new WordScoringDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("score_info", scoreInfo);
        args.putBoolean("key_can_search_word", true);
        fragment.setArguments(args);
        return fragment;
    }
}
