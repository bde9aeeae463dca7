package com.dorrinia.tantalk.feature.module.main.mine

/**
 * These calls run one after another, so each finishes before the next one starts.
 */
suspend fun MineViewModel.load() {
    MineViewModel.fetchPlus(this)
    MineViewModel.loadAppSettings(this)
    MineViewModel.fetchProfileReport(this)
}
