/*
 * A checked throwable extending Throwable directly, not Exception, with no message or cause.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talkreview;

public final class TalkReviewException extends Throwable {

    public TalkReviewException() {
        super();
    }

}
