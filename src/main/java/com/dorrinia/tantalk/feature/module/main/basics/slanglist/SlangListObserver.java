/*
 * Holds three observer callbacks for the slang list activity, picked by a fixed type. One clears
 * the shown list when a non-null event arrives and resets the view model's error value to null.
 * One marks the trailing load state as complete. The third turns each LoadStatus into a loading
 * view, a failure view whose retry starts a refresh through SlangListSupplier, or an update of the
 * shown words.
 */
package com.dorrinia.tantalk.feature.module.main.basics.slanglist;

import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter;
import com.dorrinia.tantalk.model.FetchSlangResult;
import com.dorrinia.tantalk.model.LoadStatus;
import com.dorrinia.tantalk.model.PlaceHolder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import app.paging.LoadStatesKt;
import com.chad.library.adapter.base.loadState.LoadState;


/**
 * Observers of the slang list screen; the type selects which one.
 */
public final class SlangListObserver implements Function1<Object, Unit> {
    /**
     * 0 is the clear-on-event observer, 1 the load-complete observer, and any other value the
     * LoadStatus observer.
     */
    public final int type;
    public final SlangListActivity activity;

    public SlangListObserver(SlangListActivity slangListActivity, int type) {
        this.type = type;
        this.activity = slangListActivity;
    }

    @Override
    public final Unit invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        SlangListActivity slangListActivity = this.activity;
        switch (this.type) {
            case 0: {
                Object event = obj;
                int defaultType = SlangListActivity.DEFAULT_TYPE;
                // Null events are ignored, so nothing is cleared or reset for them.
                if (event != null) {
                    SlangListAdapter adapter = slangListActivity.getContentAdapter();
                    // Items are replaced only when there are any, so an already empty list gets no
                    // update.
                    if (!adapter.getItems().isEmpty()) {
                        adapter.setItems(new ArrayList<>());
                    }
                    slangListActivity.getSlangViewModel().getErrorLive().setValue(null);
                }
                return unitValue;
            }
            case 1: {
                Object event = obj;
                LoadState loadCompleteState = LoadStatesKt.LoadCompleteState(true);
                TrailingLoadStateAdapter<?> loadStateAdapter = slangListActivity.getConcatAdapter().getLoadStateAdapter();
                // The concat adapter may have no load-state adapter attached, in which case the
                // event changes nothing.
                if (loadStateAdapter != null) {
                    loadStateAdapter.setLoadState(loadCompleteState);
                }
                return unitValue;
            }
            default: {
                LoadStatus loadStatus = (LoadStatus) obj;
                int defaultType = SlangListActivity.DEFAULT_TYPE;
                boolean loading = loadStatus instanceof LoadStatus.Loading;
                PlaceHolder placeHolder = slangListActivity.getPlaceHolder();
                if (loading) {
                    placeHolder.setLoading(slangListActivity);
                    return unitValue;
                } else if (loadStatus instanceof LoadStatus.Failure) {
                    // The retry callback runs the refresh supplier, which launches
                    // SlangListRefreshCoroutine in the view model's scope.
                    placeHolder.setFailure(slangListActivity, () -> {
                        new SlangListSupplier(slangListActivity, 0).invoke();
                        return Unit.INSTANCE;
                    });
                    return unitValue;
                } else if (loadStatus instanceof LoadStatus.Success) {
                    // 4 is View.INVISIBLE and 0 is View.VISIBLE; a list that is GONE is left as it
                    // is.
                    if (slangListActivity.getBinding().recyclerView.getVisibility() == 4) {
                        slangListActivity.getBinding().recyclerView.setVisibility(0);
                    }
                    placeHolder.hide();
                    SlangListAdapter slangListAdapter = slangListActivity.getContentAdapter();
                    List<FetchSlangResult.Slang> slangList = ((FetchSlangResult) ((LoadStatus.Success) loadStatus).getData()).getSlangList();
                    // An empty adapter gets the whole list at once; otherwise only the tail it
                    // lacks is appended.
                    if (slangListAdapter.getItems().isEmpty()) {
                        slangListAdapter.submitList(slangList);
                    } else {
                        // only the items not shown yet are appended
                        List<FetchSlangResult.Slang> mData = slangListAdapter.getItems();
                        // Relies on the published list starting with the items already shown and
                        // being at least as long. For example, with 20 shown and 30 published,
                        // items 20 to 29 are appended, while a shorter list makes subList throw.
                        slangListAdapter.addAll(slangList.subList(mData.size(), slangList.size()));
                    }
                    return unitValue;
                } else {
                    // Any other LoadStatus subtype fails here with an exception.
                    throw new NoWhenBranchMatchedException();
                }
            }
        }
    }
}
