package com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog

import com.dorrinia.tantalk.model.RhythmsMarker
import r4.a_2
import java.util.ArrayList

/**
 * Subclass capturing ArrayList of RhythmsMarker as the type argument for a_2.
 */
class RhythmsMarkerListType : a_2<ArrayList<RhythmsMarker>>()
