package com.dorrinia.tantalk.model

import com.google.gson.y_2
import s4.a_2
import s4.c_2

class ShowTypeTypeAdapter : y_2<ShowType>() {
    override fun write(out: c_2?, value: ShowType?) {
        out?.J(value?.value)
    }

    /**
     * An unknown or missing value throws instead of falling back to a default entry.
     */
    override fun read(ins: a_2?): ShowType {
        val raw = ins?.M() ?: ""
        return ShowType.entries.firstOrNull { it.value == raw } ?: throw IllegalArgumentException()
    }
}
