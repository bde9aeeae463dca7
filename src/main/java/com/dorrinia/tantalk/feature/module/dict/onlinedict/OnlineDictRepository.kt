/*
 * Fetches the dictionary list and app settings through c_2.s(), returning each response's data.
 */
package com.dorrinia.tantalk.feature.module.dict.onlinedict

import com.bumptech.glide.c_2
import com.dorrinia.tantalk.core.base.BaseRepository

class OnlineDictRepository : BaseRepository() {

    suspend fun fetchDictionaries() = c_2.s().getDictionary().data

    suspend fun fetchAppSetting() = c_2.s().getAppSetting().data
}
