/*
 * Wraps one EditPracticeFragment reference, set once by the constructor and never reassigned.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.edit;

public final class EditPracticeFragmentHolder {

    public final EditPracticeFragment fragment;

    public EditPracticeFragmentHolder(EditPracticeFragment fragment) {
        this.fragment = fragment;
    }
}
