package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter;

/**
 * Watches the last content adapter: each attached row lets the trailing load-state adapter
 * decide whether to preload the next page (as QuickAdapterHelper does).
 */
public final class OnLoadStateChangedListener implements BaseQuickAdapter.OnViewAttachStateChangeListener {
    private final ConcatLoadMoreHelper helper;

    public OnLoadStateChangedListener(ConcatLoadMoreHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        TrailingLoadStateAdapter<?> loadStateAdapter = helper.getLoadStateAdapter();
        if (loadStateAdapter == null) {
            return;
        }
        RecyclerView.Adapter<?> bindingAdapter = holder.getBindingAdapter();
        int itemCount = bindingAdapter != null ? bindingAdapter.getItemCount() : 0;
        // BRVAH's checkPreload is Kotlin-internal; Java reaches it under its compiled name.
        loadStateAdapter.checkPreload$com_github_CymChad_brvah(itemCount, holder.getBindingAdapterPosition());
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }
}
