/*
 * Loads the system config through the shared API client and returns only its data field.
 */
package com.dorrinia.tantalk.feature.usecase.dialogconfig

import com.dorrinia.tantalk.ServiceLocator

class DialogConfigLoader {

    suspend fun loadConfigData() = ServiceLocator.tantalkApi().getSystemConfig().data

}
