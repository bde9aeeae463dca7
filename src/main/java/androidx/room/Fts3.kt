/*
 * Class annotation naming a tokenizer, "simple" by default, plus its arguments, none by default.
 */
package androidx.room

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class Fts3(
    val tokenizer: String = "simple",
    val tokenizerArgs: Array<String> = [],
)
