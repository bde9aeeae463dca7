package com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog

import com.dorrinia.tantalk.model.RhythmsMarker
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

/**
 * Subclass capturing ArrayList of RhythmsMarker as the type argument for TypeToken.
 */
class RhythmsMarkerListType : TypeToken<ArrayList<RhythmsMarker>>()
