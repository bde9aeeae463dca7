/*
 * Keeps a final reference to the GlossaryListActivity given at construction; it has no behavior of
 * its own.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossarylist;

public final class GlossaryListActivityHolder {
    public final GlossaryListActivity activity;

    public GlossaryListActivityHolder(GlossaryListActivity glossaryListActivity) {
        this.activity = glossaryListActivity;
    }
}
