/*
 * Keeps the resume state for CorrectedAmReadingFragment.prepareAndPlay. invokeSuspend records the
 * delivered value in result, sets the sign bit of label and calls prepareAndPlay again, passing
 * this object last and null in the middle argument.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.record;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CorrectedReadingsLoadContinuation extends w8.c_2 {
    Object L$0;
    int label;
    Object result;
    final CorrectedAmReadingFragment this$0;

    public CorrectedReadingsLoadContinuation(CorrectedAmReadingFragment correctedAmReadingFragment, v8.e_2<? super CorrectedReadingsLoadContinuation> continuation) {
        super((v8.e_2) continuation);
        this.this$0 = correctedAmReadingFragment;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // OR-ing keeps the lower bits of label while making it negative.
        this.label |= Integer.MIN_VALUE;
        return CorrectedAmReadingFragment.prepareAndPlay(this.this$0, null, this);
    }
}
