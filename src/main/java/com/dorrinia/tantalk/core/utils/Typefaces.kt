/*
 * Holds only Style, a source-retained annotation that is dropped at compile time.
 */
package com.dorrinia.tantalk.core.utils

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class Typefaces {

    @Retention(AnnotationRetention.SOURCE)
    annotation class Style
}
