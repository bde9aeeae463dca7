package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading;

public final class ThumbsUpEvent extends DataEvent {
    @Override
    public final String getData() { return "thumbs_up"; }

    @Override
    public final boolean equals(Object obj) { return obj == this || (obj instanceof ThumbsUpEvent); }

    @Override
    public final int hashCode() { return 1330679997; }

    @Override
    public final String toString() { return "ThumbsUp(data=thumbs_up)"; }
}
