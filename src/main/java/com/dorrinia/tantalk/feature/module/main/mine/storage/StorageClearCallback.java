package com.dorrinia.tantalk.feature.module.main.mine.storage;

import androidx.lifecycle.LifecycleOwnerKt;

import functions.Function1;

import kotlinx.coroutines.i0;

import runtime.UnitValue;

/**
 * Runs the confirmed clear. Variant 0 clears audio and any other value clears images.
 */
public final class StorageClearCallback implements Function1 {
    public final int variant;
    public final StorageActivity activity;

    public StorageClearCallback(StorageActivity storageActivity, int variant) {
        this.variant = variant;
        this.activity = storageActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unitValue = UnitValue.INSTANCE;
        StorageActivity storageActivity = this.activity;
        int variant = this.variant;
        int initialState = StorageActivity.INITIAL_STATE;
        switch (variant) {
            case 0:
                // Launched in the activity's lifecycle scope, so the clear is cancelled if the
                // screen is destroyed. The 3 leaves the context and start arguments at their
                // defaults.
                i0.v(LifecycleOwnerKt.getLifecycleScope(storageActivity), null, null, new ClearCacheTask(storageActivity, null), 3);
                return unitValue;
            default:
                i0.v(LifecycleOwnerKt.getLifecycleScope(storageActivity), null, null, new ClearImageCacheTask(storageActivity, null), 3);
                return unitValue;
        }
    }
}
