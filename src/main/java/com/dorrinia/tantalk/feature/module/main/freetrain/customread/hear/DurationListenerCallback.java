/*
 * Accepts one argument, casts it to Throwable and otherwise ignores it, then calls the listener's
 * static a with null and 1 and returns q8.f0_2.a.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear;

public final class DurationListenerCallback implements e9.l_2 {
    public final CustomReadHearViewModel$getDurationWithExoPlayer$4$listener$1 listener;

    public DurationListenerCallback(CustomReadHearViewModel$getDurationWithExoPlayer$4$listener$1 listener) {
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        CustomReadHearViewModel$getDurationWithExoPlayer$4$listener$1.a(this.listener, null, 1);
        return q8.f0_2.a;
    }
}
