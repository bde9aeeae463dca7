package app.media

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The app's one Gson. */
object GsonHolder {
    @JvmStatic
    val gson: Gson = Gson()
}

/** Parses JSON with Gson; empty input or any parse failure yields null. */
inline fun <reified T> String.fromJsonOrNull(): T? {
    if (isEmpty()) return null
    return runCatching { GsonHolder.gson.fromJson<T>(this, object : TypeToken<T>() {}.type) }.getOrNull()
}

inline fun <reified T> String.fromJson(): T? = fromJsonOrNull<T>()

fun Any.toJson(): String = GsonHolder.gson.toJson(this)
