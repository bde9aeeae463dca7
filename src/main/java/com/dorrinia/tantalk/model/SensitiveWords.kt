/*
 * Subclasses ArrayList of String and adds nothing, giving a plain mutable string list its own
 * type.
 */
package com.dorrinia.tantalk.model

import java.util.ArrayList

class SensitiveWords : ArrayList<String>()
