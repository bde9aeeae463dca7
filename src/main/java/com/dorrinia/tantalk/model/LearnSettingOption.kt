/*
 * Three shapes of a learning-setting choice, each with a value and a prompt; Identity adds an
 * icon, Proficiency a description.
 */
package com.dorrinia.tantalk.model

sealed class LearnSettingOption {
    data class Identity(val value: String, val prompt: String, val icon: String) :
        LearnSettingOption()

    data class Proficiency(val value: String, val prompt: String, val description: String) :
        LearnSettingOption()

    data class Goal(val value: String, val prompt: String) : LearnSettingOption()
}
