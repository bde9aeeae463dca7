package app.ui.adapter

import androidx.recyclerview.widget.ConcatAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSingleItemAdapter
import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter

/**
 * 功能描述：将 header、内容、footer 与尾部加载状态组合到同一个 ConcatAdapter 的助手。
 */
class ConcatLoadMoreHelper(
    val baseAdapter: BaseQuickAdapter<*, *>,
    val trailingLoadStateAdapter: TrailingLoadStateAdapter<*>?,
    config: ConcatAdapter.Config
) {
    val headerAdapters = ArrayList<BaseSingleItemAdapter<*, *>>(0)
    val footerAdapters = ArrayList<BaseSingleItemAdapter<*, *>>(0)
    val concatAdapter = ConcatAdapter(config)
    var loadStateListener: OnLoadStateChangedListener? = null

    /**
     * A listener exists only when a trailing load-state adapter is given. When there is none,
     * addFooter skips moving it.
     */
    init {
        concatAdapter.addAdapter(baseAdapter)
        if (trailingLoadStateAdapter != null) {
            concatAdapter.addAdapter(trailingLoadStateAdapter)
            val listener = OnLoadStateChangedListener(this)
            baseAdapter.d(listener)
            loadStateListener = listener
        }
    }

    fun addFooter(adapter: BaseSingleItemAdapter<*, *>) {
        // 加载状态监听始终挂在最后一个内容 adapter 上，移到新加入的 footer
        val listener = loadStateListener
        if (listener != null) {
            if (footerAdapters.isEmpty()) {
                baseAdapter.p(listener)
            } else {
                footerAdapters.last().p(listener)
            }
            adapter.d(listener)
        }
        if (trailingLoadStateAdapter == null) {
            concatAdapter.addAdapter(adapter)
        } else {
            // Footers go just before the trailing load-state adapter so that it stays last.
            concatAdapter.addAdapter(concatAdapter.adapters.size - 1, adapter)
        }
        footerAdapters.add(adapter)
    }

    fun addHeader(adapter: BaseSingleItemAdapter<*, *>) {
        val index = headerAdapters.size
        if (index < 0 || index > headerAdapters.size) {
            throw IndexOutOfBoundsException("Index must be between 0 and " + headerAdapters.size + ". Given:" + index)
        }
        // The index equals the header count, so headers keep their insertion order and stay ahead
        // of the content adapter.
        concatAdapter.addAdapter(index, adapter)
        headerAdapters.add(adapter)
    }
}
