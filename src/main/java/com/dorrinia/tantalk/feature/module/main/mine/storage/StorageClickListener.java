/*
 * Handles the storage screen's buttons by variant: 0 closes the activity, 1 offers to clear the
 * audio cache, and any other value offers to clear the image cache. Each clear option first checks
 * that the matching cache size is above zero and does nothing otherwise. When there is something
 * to clear, it shows a confirmation dialog. The dialog's positive button carries a
 * StorageClearCallback for the same cache: 0 for audio, 1 for images.
 */
package com.dorrinia.tantalk.feature.module.main.mine.storage;

import android.view.View;

import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.model.TextColor;

import app.media.AudioCache;

import ui.dialog.AlertDialogBuilder;

public final class StorageClickListener implements View.OnClickListener {
    public final int variant;
    public final StorageActivity activity;

    public StorageClickListener(StorageActivity storageActivity, int variant) {
        this.variant = variant;
        this.activity = storageActivity;
    }

    @Override
    public final void onClick(View view) {
        StorageActivity storageActivity = this.activity;
        switch (this.variant) {
            case 0: {
                int initialState = StorageActivity.INITIAL_STATE;
                storageActivity.finish();
                return;
            }
            case 1: {
                int initialState = StorageActivity.INITIAL_STATE;
                // A size of exactly 0 means no dialog at all, so a tap on an empty cache has no
                // visible effect.
                if (AudioCache.getTotalCacheSize() > 0L) {
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(storageActivity);
                    // The same format string serves both caches; only the inserted label differs,
                    // audio here and image below.
                    alertDialogBuilder.setMessage(storageActivity.getString(R.string.format_confirm_clear_cache, storageActivity.getString(R.string.label_audio)));
                    // Unlike the settings dialogs, the cancel button here gets no explicit color.
                    alertDialogBuilder.setNegativeButton(R.string.label_cancel, null, null);
                    alertDialogBuilder.setPositiveButton(R.string.label_clear, new TextColor.IntColor(storageActivity.getColor(R.color.error)), new StorageClearCallback(storageActivity, 0));
                    alertDialogBuilder.create().show();
                }
                return;
            }
            default: {
                int initialState = StorageActivity.INITIAL_STATE;
                if (StorageActivity.getImageCacheSize() > 0L) {
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(storageActivity);
                    alertDialogBuilder.setMessage(storageActivity.getString(R.string.format_confirm_clear_cache, storageActivity.getString(R.string.label_image)));
                    alertDialogBuilder.setNegativeButton(R.string.label_cancel, null, null);
                    alertDialogBuilder.setPositiveButton(R.string.label_clear, new TextColor.IntColor(storageActivity.getColor(R.color.error)), new StorageClearCallback(storageActivity, 1));
                    alertDialogBuilder.create().show();
                }
                return;
            }
        }
    }
}
