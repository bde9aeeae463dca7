package com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist;

import com.dorrinia.tantalk.core.base.BaseUtils;

import refresh.LoadMoreController;

/**
 * Bridges the list's pull-to-refresh and load-more gestures to the view model's page loading.
 */
public final class ReviewListRefreshListener implements LoadMoreController {
    public final TalkReviewListActivity activity;

    public ReviewListRefreshListener(TalkReviewListActivity talkReviewListAct) {
        this.activity = talkReviewListAct;
    }

    @Override // refresh.LoadMoreController
    public final void onLoadMore() {
        int i = TalkReviewListActivity.DEFAULT_FLAG;
        TalkReviewListViewModel viewModel = this.activity.getViewModel();
        viewModel.getClass();
        // The false flag is passed for load-more as well.
        BaseUtils.launchInViewModelScope(viewModel, new LoadNextPageCoroutine(false, viewModel, null));
    }

    @Override // refresh.LoadMoreController
    public final void onRefresh() {
        int i = TalkReviewListActivity.DEFAULT_FLAG;
        TalkReviewListViewModel viewModel = this.activity.getViewModel();
        viewModel.getClass();
        // Refresh starts the same coroutine with the same arguments as load-more, so both gestures
        // behave alike.
        BaseUtils.launchInViewModelScope(viewModel, new LoadNextPageCoroutine(false, viewModel, null));
    }
}
