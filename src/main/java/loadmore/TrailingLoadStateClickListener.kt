/*
 * Both kinds pass LoadMoreStatus.Loading to the adapter's e. Kind 0 then calls onFailRetry on e,
 * and any other kind calls onLoad on e, in each case only when e is non-null.
 */
package loadmore

import android.view.View
import app.paging.LoadMoreStatus
import com.chad.library.adapter.base.loadState.trailing.DefaultTrailingLoadStateAdapter

class TrailingLoadStateClickListener(private val adapter:DefaultTrailingLoadStateAdapter,private val kind:Int):View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 ->{adapter.apply { e(LoadMoreStatus.Loading)
                          e?.onFailRetry()}}
            else ->{adapter.apply { e(LoadMoreStatus.Loading)
                                    e?.onLoad() }}
        }
    }
}
