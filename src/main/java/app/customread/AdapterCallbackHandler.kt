/*
 * Serves one of two roles, chosen by the constructor: reading and inserting custom_read_duration
 * rows through a Room database, or acting as a load-more footer listener. The untyped fields first
 * and second hold the database and insert adapter in the first role, or two no-argument callbacks
 * in the second. Every accessor casts these fields, so a method from the other role fails with
 * ClassCastException.
 */
package app.customread

import androidx.room.util.performSuspending
import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter
import com.dorrinia.tantalk.core.data.database.AppDatabase_Impl

/**
 * Kind 0 is the DAO of custom_read_duration (hand-written, no annotation processor);
 * kind 7 is a load-more footer listener: first runs on load, second on retry.
 */
@Suppress("UNCHECKED_CAST")
class AdapterCallbackHandler : TrailingLoadStateAdapter.OnTrailingListener {

    @JvmField
    val kind: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    constructor(kind: Int, second: Any?, flag: Boolean, first: Any?) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(database: AppDatabase_Impl) {
        this.kind = 0
        first = database
        second = CustomReadDurationInsertAdapter()
        CustomReadDurationDeleteAdapter()
    }

    /**
     * Valid only after the database constructor, which stores the insert adapter in second.
     */
    val insertAdapter: CustomReadDurationInsertAdapter
        get() = second as CustomReadDurationInsertAdapter

    /** All rows of one practice. */
    suspend fun loadSentences(practiceId: String?): List<CustomReadDuration> {
        // Room runs this read as read-only without a transaction, whereas insert below requests a
        // writable transaction.
        return performSuspending(first as AppDatabase_Impl, true, false) { connection ->
            QueryLambda(practiceId, 0).invoke(connection) as List<CustomReadDuration>
        }
    }

    suspend fun insert(entity: CustomReadDuration) {
        performSuspending(first as AppDatabase_Impl, false, true) { connection ->
            insertAdapter.insert(connection, entity)
        }
    }

    override fun onLoad() {
        runCallback()
    }

    override fun onFailRetry() {
        runAction()
    }

    fun runAction() {
        val block = second as (() -> Unit)
        block.invoke()
    }

    /**
     * Footer loads call the block in first; retries call the one in second.
     */
    fun runCallback() {
        val block = first as () -> Unit
        block.invoke()
    }
}
