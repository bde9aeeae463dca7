package app.dispatch

// One class for several single-argument callbacks; `a` selects which one an instance performs.
class InvokeCallback(
    @JvmField val a: Int,
    @JvmField val b: () -> Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (a) {
            1 -> {
                b.invoke()
                Unit
            }

            else -> b.invoke()
        }
}
