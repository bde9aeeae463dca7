/*
 * Fetches the app settings and the dictionary list from the API, returning only each response's
 * data.
 */
package com.dorrinia.tantalk.feature.module.dict.editdict

import com.dorrinia.tantalk.core.base.BaseRepository

class EditDictRepository : BaseRepository() {

    suspend fun fetchDictionaries() = com.dorrinia.tantalk.ServiceLocator.tantalkApi().getAppSetting().data

    suspend fun fetchDictionaryList() = com.dorrinia.tantalk.ServiceLocator.tantalkApi().getDictionary().data
}
