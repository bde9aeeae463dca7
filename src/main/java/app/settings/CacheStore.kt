package app.settings

/** In-memory store that hands data from one screen to the next (a scene detail, as JSON). */
class CacheStore {
    var sceneDetail: String? = null

    companion object {
        @Volatile
        var INSTANCE: CacheStore? = null
    }
}
