package routing

import android.app.Activity

/**
 * Page names of deep links (tantalk://apppage?page=NAME) and the screens they open. The tree
 * holds no entries for it, so none are made up here: a link names no known page and opens nothing.
 */
object RouteRegistry {
    @JvmField
    val map: Map<String, Class<out Activity>> = emptyMap()
}
