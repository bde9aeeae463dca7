/*
 * A mutable list of PhoneticMarkerItem entries. Each override only calls the ArrayList version, so
 * the class behaves exactly like a plain ArrayList.
 */
package com.dorrinia.tantalk.model

class PhoneticMarker : ArrayList<PhoneticMarkerItem>() {
    /**
     * Removes the first equal element and returns false when there is no match.
     */
    override fun remove(element: PhoneticMarkerItem): Boolean {
        return super.remove(element)
    }

    /**
     * Throws IndexOutOfBoundsException when the index is outside 0 until size.
     */
    override fun removeAt(index: Int): PhoneticMarkerItem {
        return super.removeAt(index)
    }

    override val size: Int get() = super.size

    override operator fun contains(element: PhoneticMarkerItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: PhoneticMarkerItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: PhoneticMarkerItem): Int {
        return super.lastIndexOf(element)
    }
}
