/*
 * Holds a ReadAlongAdapter and its ReadAlongActivity together in final fields, with no behavior of
 * its own.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong;

public final class ReadAlongRef {
    public final ReadAlongActivity activity;
    public final ReadAlongAdapter adapter;

    public ReadAlongRef(ReadAlongAdapter readAlongAdapter, ReadAlongActivity readAlongActivity) {
        this.adapter = readAlongAdapter;
        this.activity = readAlongActivity;
    }
}
