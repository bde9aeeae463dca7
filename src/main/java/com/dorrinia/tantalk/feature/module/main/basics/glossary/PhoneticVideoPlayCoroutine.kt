/*
 * Plays the fragment's soundUrl through its audioPlayer, passing the URL as both source and id,
 * with a mode 1 PhoneticVideoPlayListener.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossary

import androidx.appcompat.app.AppCompatActivity

class PhoneticVideoPlayCoroutine(
    private val fragment: PhoneticVideoFragment
) {

    suspend operator fun invoke() {
        val player = fragment.audioPlayer
        val activity = fragment.activity as? AppCompatActivity

        // Without an AppCompatActivity, for example once detached, nothing plays.
        if (activity != null) {
            player.play(
                activity,
                fragment.soundUrl,
                fragment.soundUrl,
                PhoneticVideoPlayListener(fragment, 1)
            )
        }
    }

}
