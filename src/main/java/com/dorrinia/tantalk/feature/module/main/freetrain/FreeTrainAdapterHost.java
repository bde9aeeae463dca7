/*
 * Holds the FreeTrainFragment that item click handlers use to reach its view model or its
 * activity.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain;

public final class FreeTrainAdapterHost {

    public final FreeTrainFragment fragment;

    public FreeTrainAdapterHost(FreeTrainFragment freeTrainFragment) {
        this.fragment = freeTrainFragment;
    }
}
