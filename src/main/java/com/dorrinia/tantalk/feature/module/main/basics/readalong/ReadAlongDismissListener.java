package com.dorrinia.tantalk.feature.module.main.basics.readalong;

import com.dorrinia.tantalk.core.base.DismissListener;
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AmReadingDetailActivity;
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AmReadingActivity;

import function.ProducerFunction;

/**
 * Runs the same callback for every mode when the dialog closes; the mode only tells callers apart.
 */
public final class ReadAlongDismissListener implements DismissListener {
    public final int mode;
    public final ProducerFunction callback;

    public ReadAlongDismissListener(int i, ProducerFunction producerFunction) {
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
                // Modes 6 and default touch the reading activities' constants before invoking,
                // which loads those classes first.
                int i = AmReadingDetailActivity.DEFAULT_STATE;
                this.callback.invoke();
                return;
            case 7:
                this.callback.invoke();
                return;
            default:
                int i2 = AmReadingActivity.DEFAULT_STATE;
                this.callback.invoke();
                return;
        }
    }
}
