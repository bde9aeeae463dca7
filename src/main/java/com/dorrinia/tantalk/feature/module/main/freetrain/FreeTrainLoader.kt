package com.dorrinia.tantalk.feature.module.main.freetrain

import app.settings.AppSettings
import com.dorrinia.tantalk.model.SectionType
import com.dorrinia.tantalk.model.LoadStatus
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Loads free-train sections for the model, publishing every status in its loadStatus.
 */
class FreeTrainLoader(private val model: FreeTrainViewModel) {
    suspend fun load() {
        flow {
            emit(LoadStatus.Loading)
            // Show the cached scene data first, then replace it with freshly loaded data
            val cachedData = AppSettings.holder.get().getSceneData()
            val mergedList = mutableListOf<SectionType>().apply {
                addAll(cachedData?.let(model::buildSections).orEmpty())
            }
            // Emits cached sections only when a session cache exists, so a missing cache goes
            // straight from Loading to the fresh result.
            cachedData?.let { emit(LoadStatus.Success(mergedList.toList())) }

            val freshData = model.loadSceneData()
            // Cleared before refilling so fresh sections replace cached ones rather than appending
            // to them.
            mergedList.clear()
            mergedList.addAll(model.buildSections(freshData))
            emit(LoadStatus.Success(mergedList.toList()))
        }.catch { emit(LoadStatus.Failure(it)) }
            .collect { model.loadStatus.value = it }
    }
}
