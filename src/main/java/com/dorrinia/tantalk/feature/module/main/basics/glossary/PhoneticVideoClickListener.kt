/*
 * Handles clicks on the phonetic video screen: mode 0 dismisses the fragment, and any other mode
 * restarts sound playback.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossary

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class PhoneticVideoClickListener(
    private val fragment: PhoneticVideoFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> fragment.dismiss()
            else -> {
                // 取消正在进行的播放后重新播放
                fragment.playbackJob?.cancel()
                // The job lives in the view lifecycle scope, so it ends with the view, and it is
                // stored so the next click can cancel it.
                fragment.playbackJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
                    PhoneticVideoPlayCoroutine(fragment)()
                }
            }
        }
    }

}
