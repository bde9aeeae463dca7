/*
 * Holds a single final reference to an EditDictActivity, fixed when the holder is built.
 */
package com.dorrinia.tantalk.feature.module.dict.editdict;

public final class EditDictActivityHolder {
    public final EditDictActivity activity;

    public EditDictActivityHolder(EditDictActivity editDictActivity) {
        this.activity = editDictActivity;
    }
}
