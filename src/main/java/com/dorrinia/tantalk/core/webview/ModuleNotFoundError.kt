/*
 * Fixed WebPageInfo for a missing module, with the message in url and the error code in title,
 * which is how toErrorJson reads them.
 */
package com.dorrinia.tantalk.core.webview

class ModuleNotFoundError : WebPageInfo() {

    override fun getUrl(): String = "模块不存在"
    override fun getTitle(): String = "module_not_found"

    override fun toString(): String = "ModuleNotFound(message=$url, errorCode=$title)"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ModuleNotFoundError) {
            return false
        }
        if (url != other.url) {
            return false
        }
        if (title != other.title) {
            return false
        }
        return true
    }

    /**
     * All instances hold the same values, so every one is equal to the others and hashes alike.
     */
    override fun hashCode(): Int = title.hashCode() + url.hashCode() * 31
}
