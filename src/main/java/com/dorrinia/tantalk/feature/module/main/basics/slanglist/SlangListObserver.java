package com.dorrinia.tantalk.feature.module.main.basics.slanglist;

import com.chad.library.adapter.base.loadState.LoadStateAdapter;
import com.dorrinia.tantalk.model.FetchSlangResult;
import com.dorrinia.tantalk.model.LoadStatus;
import com.dorrinia.tantalk.model.PlaceHolder;

import functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.paging.LoadCompleteState;

import runtime.Lazy;
import runtime.NoWhenBranchException;
import runtime.UnitValue;

/**
 * Observers of the slang list screen; the type selects which one.
 */
public final class SlangListObserver implements Function1 {
    public final int type;
    public final SlangListActivity activity;

    public SlangListObserver(SlangListActivity slangListActivity, int type) {
        this.type = type;
        this.activity = slangListActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unitValue = UnitValue.INSTANCE;
        SlangListActivity slangListActivity = this.activity;
        switch (this.type) {
            case 0: {
                Boolean event = (Boolean) obj;
                int defaultType = SlangListActivity.DEFAULT_TYPE;
                // A null event is ignored; any non-null value, true or false, clears the list and
                // the stored error.
                if (event != null) {
                    Lazy lazy = slangListActivity.contentAdapter;
                    // The list is replaced with a new empty one rather than cleared in place, and
                    // only when it already has items.
                    if (!((Collection) ((SlangListAdapter) lazy.getValue()).a).isEmpty()) {
                        ((SlangListAdapter) lazy.getValue()).a = new ArrayList();
                    }
                    slangListActivity.getSlangViewModel().errorLive.setValue(null);
                }
                return unitValue;
            }
            case 1: {
                Boolean event = (Boolean) obj;
                // The true flag marks paging as finished, so the load state adapter stops asking
                // for more pages.
                LoadCompleteState loadCompleteState = new LoadCompleteState(true);
                LoadStateAdapter loadStateAdapter = slangListActivity.concatAdapter.b;
                // No load state adapter may be attached, in which case the event has no effect.
                if (loadStateAdapter != null) {
                    loadStateAdapter.e(loadCompleteState);
                }
                return unitValue;
            }
            default: {
                LoadStatus loadStatus = (LoadStatus) obj;
                int defaultType = SlangListActivity.DEFAULT_TYPE;
                boolean loading = loadStatus instanceof LoadStatus.Loading;
                Lazy placeHolderLazy = slangListActivity.unusedLazy;
                if (loading) {
                    ((PlaceHolder) placeHolderLazy.getValue()).setLoading(slangListActivity);
                    return unitValue;
                } else if (loadStatus instanceof LoadStatus.Failure) {
                    ((PlaceHolder) placeHolderLazy.getValue()).setFailure(slangListActivity, new SlangListSupplier(slangListActivity, 0));
                    return unitValue;
                } else if (loadStatus instanceof LoadStatus.Success) {
                    // The list may start out hidden; 4 is View.INVISIBLE and 0 is View.VISIBLE.
                    if (slangListActivity.getBinding().rvSlang.getVisibility() == 4) {
                        slangListActivity.getBinding().rvSlang.setVisibility(0);
                    }
                    ((PlaceHolder) placeHolderLazy.getValue()).hide();
                    SlangListAdapter slangListAdapter = (SlangListAdapter) slangListActivity.contentAdapter.getValue();
                    List<FetchSlangResult.Slang> slangList = ((FetchSlangResult) ((LoadStatus.Success) loadStatus).getData()).getSlangList();
                    // Success carries the whole accumulated list, not just the new page, so an
                    // empty adapter takes it all at once.
                    if (slangListAdapter.a.isEmpty()) {
                        slangListAdapter.submitList(slangList);
                    } else {
                        // only the items not shown yet are appended
                        List<FetchSlangResult.Slang> mData = slangListAdapter.a;
                        // Assumes the new list starts with the items already shown; if it is
                        // shorter than the adapter's list, subList throws.
                        slangListAdapter.c((Collection) slangList.subList(mData.size(), slangList.size()));
                    }
                    return unitValue;
                } else {
                    // Every other status subtype is treated as an error here.
                    throw new NoWhenBranchException();
                }
            }
        }
    }
}
