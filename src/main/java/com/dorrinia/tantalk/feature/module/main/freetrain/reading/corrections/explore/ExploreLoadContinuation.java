/*
 * Keeps the resume state for ExploreAmReadingFragment.playAudio. invokeSuspend stores the
 * delivered value in result, sets the sign bit of label and re-enters playAudio with this object
 * last and null in the middle argument.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.explore;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExploreLoadContinuation extends w8.c_2 {
    Object L$0;
    int label;
    Object result;
    final ExploreAmReadingFragment this$0;

    public ExploreLoadContinuation(ExploreAmReadingFragment exploreAmReadingFragment, v8.e_2<? super ExploreLoadContinuation> continuation) {
        super((v8.e_2) continuation);
        this.this$0 = exploreAmReadingFragment;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // OR-ing keeps the lower bits of label and makes the value negative.
        this.label |= Integer.MIN_VALUE;
        return ExploreAmReadingFragment.playAudio(this.this$0, null, this);
    }
}
