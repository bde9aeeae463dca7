/*
 * Two kinds of list entries: a titled header with a count, and an item holding section items.
 */
package com.dorrinia.tantalk.model

sealed class IpaEntity {
    data class Header(val title: String, val count: Int) : IpaEntity()
    data class Item(val class2: String, val sectionItems: List<SectionItem>) : IpaEntity()
}
