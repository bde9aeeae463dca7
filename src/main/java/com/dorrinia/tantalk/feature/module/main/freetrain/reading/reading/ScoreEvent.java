/*
 * Stateless event tagged "score". Every instance equals every other and shares one fixed hash
 * code, so any instance can stand in for another.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading;

public final class ScoreEvent extends DataEvent {
    @Override
    public final String getData() { return "score"; }

    @Override
    public final boolean equals(Object obj) { return obj == this || (obj instanceof ScoreEvent); }

    @Override
    public final int hashCode() { return 109264530; }

    @Override
    public final String toString() { return "Score(data=score)"; }
}
