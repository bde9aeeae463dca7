/*
 * Calls fetchPlus, loadAppSettings and fetchProfileReport one after another, in that order.
 */
package com.dorrinia.tantalk.feature.module.main.mine

suspend fun MineViewModel.load() {
    fetchPlus()
    loadAppSettings()
    fetchProfileReport()
}
