/*
 * Marker for classes, kept in class files but hidden from runtime reflection.
 */
package androidx.room

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class Dao
