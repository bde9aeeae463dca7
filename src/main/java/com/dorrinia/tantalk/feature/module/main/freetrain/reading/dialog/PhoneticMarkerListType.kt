package com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog

import com.dorrinia.tantalk.model.PhoneticMarkerList
import r4.a_2

/**
 * Subclass capturing PhoneticMarkerList as a concrete type argument for a_2.
 */
class PhoneticMarkerListType : a_2<PhoneticMarkerList>()
