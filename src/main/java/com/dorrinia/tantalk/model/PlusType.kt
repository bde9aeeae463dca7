/*
 * Lists the subscription kinds and maps raw strings to them.
 */
package com.dorrinia.tantalk.model

enum class PlusType {
    LIFETIME, EXPERIENCE, PLUS;

    companion object {
        fun getPlusType(userPlus: String): PlusType {
            // Matching is exact and case-sensitive, so "Plus" yields EXPERIENCE.
            return when (userPlus) {
                "lifeTime" -> LIFETIME
                "plus" -> PLUS
                else -> EXPERIENCE
            }
        }
    }
}
