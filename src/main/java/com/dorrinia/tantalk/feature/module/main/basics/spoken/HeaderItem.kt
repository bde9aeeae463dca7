/*
 * Value type for a header row in the spoken list, holding a title and a child count; equality and
 * hashing use both fields, so two headers with the same title and count compare equal.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spoken

class HeaderItem(
    val title: String,
    val childNum: Int,
) : SpokenItem() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderItem) return false
        if (title != other.title) return false
        if (childNum != other.childNum) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + childNum.hashCode()
        return result
    }

    override fun toString(): String {
        return "Header(title=$title, childNum=$childNum)"
    }
}
