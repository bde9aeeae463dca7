/*
 * Fetches the user-profile response from the shared API and returns its data.
 */
package com.dorrinia.tantalk.feature.usecase.abtest

import com.dorrinia.tantalk.ServiceLocator

/**
 * A/B 测试配置远程数据源
 */
class AbTestRemoteSource {
    suspend fun fetchAbTestConfig() = ServiceLocator.tantalkApi().getUserProfile().data
}
