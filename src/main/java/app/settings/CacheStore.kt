package app.settings

import app.media.toJson
import app.util2.getInstance

/** In-memory hand-over between screens: the custom scene detail being edited, as JSON. */
class CacheStore {
    var sceneDetail: String? = null

    companion object {
        @Volatile
        @JvmField
        var INSTANCE: CacheStore? = null

        /** Set by the detail screen; the settings screen reads it back from sceneDetail. */
        var customSceneDetail: Any?
            get() = getInstance().sceneDetail
            set(value) {
                getInstance().sceneDetail = value?.toJson()
            }
    }
}
