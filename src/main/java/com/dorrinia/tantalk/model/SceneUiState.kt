/*
 * Holds the scene screen state: random scene strings, one free-scene section, and further
 * sections.
 */
package com.dorrinia.tantalk.model

data class SceneUiState(
    val randomScenes: List<String>,
    val freeSceneSection: Section,
    val sceneSections: List<Section>
)
