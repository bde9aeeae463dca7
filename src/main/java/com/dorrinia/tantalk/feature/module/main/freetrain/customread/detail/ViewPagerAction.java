/*
 * Runs one of six pager fragment actions chosen by kind. Kinds 0 and 2 go back a page, 1 opens
 * scoring tips, 3 inflates the binding, 4 builds the pager adapter, and any other kind drops the
 * last page entry.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.widget.ViewPagerFragment;
import com.dorrinia.tantalk.databinding.FragmentViewPagerBinding;
import com.dorrinia.tantalk.feature.common.PagerAdapter;

public final class ViewPagerAction implements kotlin.jvm.functions.Function0<Object> {
    public final ViewPagerFragment fragment;
    public final int kind;

    public ViewPagerAction(ViewPagerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            case 0 -> {
                this.fragment.goToPreviousPage();
                return kotlin.Unit.INSTANCE;
            }
            case 1 -> {
                // The tips fragment gets a kind 2 action of this same class as its listener, so
                // its callback sends the pager back one page.
                var backAction = new ViewPagerAction(fragment, 2);
                var f = new ScoringTipsFragment();
                f.setTipsListener(backAction);
                this.fragment.showFragment(f, false, null);
                return kotlin.Unit.INSTANCE;
            }
            case 2 -> {
                this.fragment.goToPreviousPage();
                return kotlin.Unit.INSTANCE;
            }
            case 3 -> {
                return FragmentViewPagerBinding.inflate(fragment.getLayoutInflater());
            }
            case 4 -> {
                return new PagerAdapter(this.fragment);
            }
            default -> {
                var adapter = this.fragment.getAdapter();
                var list = adapter.getEntries();
                if (!list.isEmpty()) {
                    // Both indexes are read before the removal, so the notified position is the
                    // entry removed: with three entries, index 2 is removed and
                    // notifyItemRemoved(2) is sent. The empty check keeps remove from being called
                    // with -1.
                    int p = kotlin.collections.CollectionsKt.getLastIndex(list);
                    int idx = kotlin.collections.CollectionsKt.getLastIndex(list);
                    list.remove(idx);
                    adapter.notifyItemRemoved(p);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
