/*
 * Holds PhoneticMarkerItem values in an ArrayList subclass, and each override only forwards to the
 * superclass, so it behaves exactly like ArrayList.
 */
package com.dorrinia.tantalk.model

import java.util.ArrayList

class PhoneticMarkerList : ArrayList<PhoneticMarkerItem>(){
    override val size: Int
        get() {
            return super.size
        }

    override fun contains(element: PhoneticMarkerItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: PhoneticMarkerItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: PhoneticMarkerItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes by position, while remove(element) drops only the first equal item and returns false
     * if none matches.
     */
    override fun removeAt(index: Int): PhoneticMarkerItem {
        return super.removeAt(index)
    }

    override fun remove(element: PhoneticMarkerItem): Boolean {
        return super.remove(element)
    }

}
