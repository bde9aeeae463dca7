/*
 * A load-more request and a retry after failure launch the same LoadNextPageCoroutine in the view
 * model's scope, so a retry just reissues the next-page request.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist;

import com.dorrinia.tantalk.core.base.BaseUtils;

import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter;

/**
 * Bridges the list's load-more and retry taps to the view model's page loading.
 */
public final class ReviewListRefreshListener implements TrailingLoadStateAdapter.OnTrailingListener {
    public final TalkReviewListActivity activity;

    public ReviewListRefreshListener(TalkReviewListActivity talkReviewListAct) {
        this.activity = talkReviewListAct;
    }

    @Override
    public final void onLoad() {
        int i = TalkReviewListActivity.DEFAULT_FLAG;
        // The cast requires a TalkReviewListViewModel; getClass() then throws NullPointerException
        // if the view model is null, before anything is launched.
        TalkReviewListViewModel viewModel = (TalkReviewListViewModel) this.activity.getViewModel();
        viewModel.getClass();
        BaseUtils.launchInViewModelScope(viewModel, new LoadNextPageCoroutine(false, viewModel, null));
    }

    @Override
    public final void onFailRetry() {
        int i = TalkReviewListActivity.DEFAULT_FLAG;
        TalkReviewListViewModel viewModel = (TalkReviewListViewModel) this.activity.getViewModel();
        viewModel.getClass();
        // Same coroutine with the same arguments as onLoad, so any change to paging must be made
        // in both methods.
        BaseUtils.launchInViewModelScope(viewModel, new LoadNextPageCoroutine(false, viewModel, null));
    }
}
