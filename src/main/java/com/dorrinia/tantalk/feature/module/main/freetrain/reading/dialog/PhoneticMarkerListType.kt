package com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog

import com.dorrinia.tantalk.model.PhoneticMarkerList
import com.google.gson.reflect.TypeToken

/**
 * Subclass capturing PhoneticMarkerList as a concrete type argument for TypeToken.
 */
class PhoneticMarkerListType : TypeToken<PhoneticMarkerList>()
