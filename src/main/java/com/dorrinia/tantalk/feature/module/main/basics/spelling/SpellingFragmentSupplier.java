/*
 * Supplies integers for a spelling fragment. Action 0 yields a spacing dimension in pixels, and
 * any other action yields the page index from the fragment's arguments.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spelling;

import android.content.Context;
import android.content.res.Resources;
import android.os.BaseBundle;

import com.dorrinia.tantalk.R;

import kotlin.jvm.functions.Function0;

public final class SpellingFragmentSupplier implements Function0<Object> {
    public final int action;
    public final SpellingFragment fragment;

    public SpellingFragmentSupplier(SpellingFragment spellingFragment, int action) {
        this.action = action;
        this.fragment = spellingFragment;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                Context context = this.fragment.getContext();
                // While the fragment has no context, the spacing falls back to 0 instead of
                // failing.
                Resources resources = context != null ? context.getResources() : null;
                return Integer.valueOf(resources != null ? resources.getDimensionPixelSize(R.dimen.spacing_16) : 0);
            default:
                BaseBundle arguments = this.fragment.getArguments();
                // Missing arguments give 0, which is also getInt's default for an absent key.
                return Integer.valueOf(arguments != null ? arguments.getInt("KEY_PAGE_INDEX") : 0);
        }
    }
}
