package androidx.room

import androidx.sqlite.SQLiteConnection

// One class for several single-argument callbacks; `a` selects which one an instance performs.
class h(
    @JvmField val a: Int,
    @JvmField val b: () -> Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (a) {
            0 -> RoomDatabase.a(b, p1 as SQLiteConnection)

            1 -> {
                b.invoke()
                Unit
            }

            else -> b.invoke()
        }
}
