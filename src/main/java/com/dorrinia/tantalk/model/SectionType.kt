/*
 * Tags a section as reading or chat, so a when can branch on both.
 */
package com.dorrinia.tantalk.model

sealed class SectionType {
    data class ReadSectionType(val readSection: ReadSection) : SectionType()
    data class ChatSectionType(val chatSection: ChatSection) : SectionType()
}
