/*
 * Fetches a custom practice's detail for the given id through c_2.s() and returns the data field
 * of the response.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.edit

import com.bumptech.glide.c_2
import com.dorrinia.tantalk.core.base.BaseRepository

class PracticeDataSource : BaseRepository() {

    suspend fun fetchPractice(practiceId: String) = c_2.s().getDiyPracticeDetail(practiceId).data
}
