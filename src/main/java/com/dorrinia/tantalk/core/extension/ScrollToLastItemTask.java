/*
 * Runnable that smoothly scrolls a RecyclerView to its last item, choosing its action from mode.
 * Mode 0 measures the last item's view and scrolls to it. Any other mode only checks that the
 * adapter has items and then posts a mode-0 task to the same RecyclerView. This lets the measuring
 * step run after the work already queued on the view's thread.
 */
package com.dorrinia.tantalk.core.extension;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToLastItemTask implements Runnable {
    public final int mode;
    public final RecyclerView recyclerView;

    public ScrollToLastItemTask(int mode, RecyclerView recyclerView) {
        this.mode = mode;
        this.recyclerView = recyclerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0: {
                RecyclerView recyclerView = this.recyclerView;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                    // Index of the last item: with 5 items this is 4.
                    int itemCount = (adapter != null ? adapter.getItemCount() : 0) - 1;
                    View lastView = layoutManager.findViewByPosition(itemCount);
                    // Scrolls only when the last item already has a laid-out view; otherwise the
                    // task does nothing.
                    if (lastView != null) {
                        int height = lastView.getHeight();
                        ViewGroup.LayoutParams layoutParams = lastView.getLayoutParams();
                        ViewGroup.MarginLayoutParams topParams = layoutParams instanceof ViewGroup.MarginLayoutParams
                                ? (ViewGroup.MarginLayoutParams) layoutParams
                                : null;
                        int heightWithTop = height + (topParams != null ? topParams.topMargin : 0);
                        ViewGroup.LayoutParams layoutParams2 = lastView.getLayoutParams();
                        ViewGroup.MarginLayoutParams bottomParams = layoutParams2 instanceof ViewGroup.MarginLayoutParams
                                ? (ViewGroup.MarginLayoutParams) layoutParams2
                                : null;
                        // The item's height includes both margins: a 300px view with 8px top and
                        // bottom margins gives 316.
                        int totalHeight = heightWithTop + (bottomParams != null ? bottomParams.bottomMargin : 0);
                        // An item taller than the list is offset so that its bottom edge stays visible
                        int offset = totalHeight > recyclerView.getHeight()
                                ? recyclerView.getHeight() - recyclerView.getPaddingBottom() - recyclerView.getPaddingTop() - totalHeight
                                : 0;
                        // Example: list height 1000, paddings of 20 each and an item of 1200 give
                        // 1000 - 20 - 20 - 1200 = -240. Any item no taller than the list gets an
                        // offset of 0.
                        RecyclerViewExtensionsKt.smoothScrollToPositionWithOffset(recyclerView, itemCount, offset, new LinearInterpolator(), 50.0f);
                    }
                }
                return;
            }
            default: {
                RecyclerView recyclerView = this.recyclerView;
                RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                if ((adapter != null ? adapter.getItemCount() : 0) > 0) {
                    // An empty or missing adapter posts nothing.
                    recyclerView.post(new ScrollToLastItemTask(0, recyclerView));
                }
                return;
            }
        }
    }
}
