/*
 * Handles clicks on FunctionsAdapter items and picks the action from a kind fixed when the
 * listener is built. Kind 0 starts a daily-sentence reload in the fragment's view-model scope, and
 * any other kind opens AmReadingActivity. Both actions go through the adapter's current host, so a
 * click does nothing while no host is set.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorrinia.tantalk.core.base.BaseUtils;
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AmReadingActivity;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * 0 selects the reload, and every other value opens the reading screen.
     */
    public final int $kind;
    public final FunctionsAdapter adapter;

    public ItemClickListener(FunctionsAdapter functionsAdapter, int i) {
        this.$kind = i;
        this.adapter = functionsAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$kind) {
            case 0: {
                // Reload the free-train data in the fragment's view model.
                FreeTrainAdapterHost host = this.adapter.getListener();
                if (host != null) {
                    FreeTrainViewModel viewModel = host.fragment.getViewModel();
                    // The daily sentence is reloaded with the loading state shown.
                    BaseUtils.launchInViewModelScope(viewModel, (scope, continuation) -> new LoadSentenceCoroutine(true, viewModel).invoke(continuation));
                }
                return;
            }
            default: {
                // Open the reading screen.
                FreeTrainAdapterHost host = this.adapter.getListener();
                if (host != null) {
                    Context activity = host.fragment.getActivity();
                    // With no activity available, the click is ignored.
                    if (activity != null) {
                        activity.startActivity(new Intent(activity, AmReadingActivity.class));
                    }
                }
                return;
            }
        }
    }
}
