/*
 * Wraps one SpokenSentence as a list row; equality, hash and text form all delegate to that
 * sentence, so comparing items depends on SpokenSentence's own equals.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spoken

import com.dorrinia.tantalk.model.SpokenSentence

class SentenceItem(
    val spokenSentence: SpokenSentence,
) : SpokenItem() {
    companion object {
        @JvmStatic
        fun create(spokenSentence: SpokenSentence): SentenceItem {
            return SentenceItem(spokenSentence)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SentenceItem) return false
        if (spokenSentence != other.spokenSentence) return false
        return true
    }

    override fun hashCode(): Int {
        return spokenSentence.hashCode()
    }

    override fun toString(): String {
        return "Item(spokenSentence=$spokenSentence)"
    }
}
