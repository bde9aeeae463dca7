/*
 * Starts one of two cache-clearing coroutines when a confirmation dialog's positive button calls
 * it. Variant 0 launches ClearCacheTask and any other variant ClearImageCacheTask. Both run in the
 * activity's lifecycle scope with an empty context and default start, so they begin at once and
 * are cancelled if the activity is destroyed.
 */
package com.dorrinia.tantalk.feature.module.main.mine.storage;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StorageClearCallback implements Function1 {
    public final int variant;
    public final StorageActivity activity;

    public StorageClearCallback(StorageActivity storageActivity, int variant) {
        this.variant = variant;
        this.activity = storageActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        StorageActivity storageActivity = this.activity;
        int variant = this.variant;
        int initialState = StorageActivity.INITIAL_STATE;
        switch (variant) {
            case 0:
                // StorageClickListener builds variant 0 from its audio dialog, so this branch
                // serves the audio clear.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(storageActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearCacheTask(storageActivity, null));
                return unitValue;
            default:
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(storageActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearImageCacheTask(storageActivity, null));
                return unitValue;
        }
    }
}
