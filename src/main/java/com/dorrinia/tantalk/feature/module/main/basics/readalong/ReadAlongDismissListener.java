/*
 * Adapts a Kotlin Function0 to DismissListener. onDismiss runs the stored callback and discards
 * its result.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong;

import com.dorrinia.tantalk.core.base.DismissListener;

import kotlin.jvm.functions.Function0;

public final class ReadAlongDismissListener implements DismissListener {
    /**
     * Each branch of the switch, and the default for any value outside 0 to 7, makes the same
     * single callback.invoke(), so mode does not change the outcome.
     */
    public final int mode;
    /**
     * Must be non-null, since onDismiss invokes it in every branch with no check.
     */
    public final Function0<?> callback;

    public ReadAlongDismissListener(int i, Function0<?> producerFunction) {
        this.mode = i;
        this.callback = producerFunction;
    }

    @Override
    public void onDismiss() {
        switch (this.mode) {
            case 0:
                this.callback.invoke();
                return;
            case 1:
                this.callback.invoke();
                return;
            case 2:
                this.callback.invoke();
                return;
            case 3:
                this.callback.invoke();
                return;
            case 4:
                this.callback.invoke();
                return;
            case 5:
                this.callback.invoke();
                return;
            case 6:
                this.callback.invoke();
                return;
            case 7:
                this.callback.invoke();
                return;
            default:
                this.callback.invoke();
                return;
        }
    }
}
