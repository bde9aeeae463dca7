/*
 * Loads, through suspend calls, the app setting data and the learn setting items held in the
 * system configuration response.
 */
package com.dorrinia.tantalk.feature.module.main.mine.learnsetting

import com.dorrinia.tantalk.core.base.BaseRepository
import com.dorrinia.tantalk.model.LearnSettingItem

class LearnSettingRepository : BaseRepository() {

    suspend fun fetchConfigData() =
        com.bumptech.glide.c_2.s().getAppSetting().data

    suspend fun fetchLearnSettingItems(): List<LearnSettingItem> =
        com.bumptech.glide.c_2.s().getSystemConfig().data.learnSettingItems

}
