/*
 * Puts a load-state adapter into LoadMoreStatus.Loading. Kind 0 treats it as a
 * LeadingLoadStateAdapter and sets e to false. Any other kind treats it as a
 * TrailingLoadStateAdapter, sets g to false, and calls onLoad on e.
 */
package loadstate

import app.paging.LoadMoreStatus
import com.chad.library.adapter.base.loadState.LoadStateAdapter
import com.chad.library.adapter.base.loadState.leading.LeadingLoadStateAdapter
import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter

class LoadStateRunnable(private val adapter: LoadStateAdapter<*>, private val kind: Int) :
    Runnable {

    override fun run() {
        when (kind) {
            // The cast throws if kind does not match the adapter's real type.
            0 -> (adapter as LeadingLoadStateAdapter<*>).apply {
                e = false
                e(LoadMoreStatus.Loading)
            }
            else -> (adapter as TrailingLoadStateAdapter<*>).apply {
                g = false
                e(LoadMoreStatus.Loading)
                e?.onLoad()
            }
        }
    }

}
