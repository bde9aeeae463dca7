/*
 * Builds one ConcatAdapter laid out as headers, the content adapter, footers, then an optional
 * trailing load-state adapter that stays last. When a load-state adapter is given, one listener is
 * attached to the content adapter at construction. Each footer add then moves that listener onto
 * the newest footer.
 */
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
    val loadStateAdapter: TrailingLoadStateAdapter<*>? = null,
    config: ConcatAdapter.Config = ConcatAdapter.Config.DEFAULT
) {
    val headerAdapters = ArrayList<BaseSingleItemAdapter<*, *>>(0)
    val footerAdapters = ArrayList<BaseSingleItemAdapter<*, *>>(0)
    val adapter = ConcatAdapter(config)
    var loadStateListener: OnLoadStateChangedListener? = null

    init {
        adapter.addAdapter(baseAdapter)
        if (loadStateAdapter != null) {
            adapter.addAdapter(loadStateAdapter)
            val listener = OnLoadStateChangedListener(this)
            baseAdapter.addOnViewAttachStateChangeListener(listener)
            loadStateListener = listener
        }
    }

    fun addFooter(adapter: BaseSingleItemAdapter<*, *>) {
        // 加载状态监听始终挂在最后一个内容 adapter 上，移到新加入的 footer
        val listener = loadStateListener
        if (listener != null) {
            if (footerAdapters.isEmpty()) {
                // With no footers yet, the listener is still on the content adapter where init put
                // it.
                baseAdapter.removeOnViewAttachStateChangeListener(listener)
            } else {
                footerAdapters.last().removeOnViewAttachStateChangeListener(listener)
            }
            adapter.addOnViewAttachStateChangeListener(listener)
        }
        if (loadStateAdapter == null) {
            this.adapter.addAdapter(adapter)
        } else {
            // The load-state adapter is the last entry, so inserting at size - 1 puts the footer
            // just before it. For example, one header, the content and the load state give size 3,
            // so the footer goes at index 2.
            this.adapter.addAdapter(this.adapter.adapters.size - 1, adapter)
        }
        footerAdapters.add(adapter)
    }

    fun addHeader(adapter: BaseSingleItemAdapter<*, *>) {
        // The index equals the number of headers so far, so each header follows the earlier ones
        // and precedes the content. For example, the third header goes to index 2.
        val index = headerAdapters.size
        if (index < 0 || index > headerAdapters.size) {
            throw IndexOutOfBoundsException("Index must be between 0 and " + headerAdapters.size + ". Given:" + index)
        }
        this.adapter.addAdapter(index, adapter)
        headerAdapters.add(adapter)
    }
}
