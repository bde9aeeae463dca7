/*
 * Handles both buttons of the entrance screen. Mode 0 closes the activity. Any other mode asks for
 * microphone permission and starts loading call authorization only when that request returns true.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.rtc.entrance

import android.view.View
import com.dorrinia.tantalk.R
import app.media.AudioPlayerManager

class ClickHandler(private val activity: RTCEntranceActivity, private val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                activity.finish()
            }

            else -> {
                // A false result means permission is not granted yet, so nothing is loaded on this
                // click.
                if (
                    AudioPlayerManager.requestRecordPermission(
                        activity, activity.getString(R.string.label_microphone_permissions_trc_tips)
                    )
                ) {
                    activity.viewModel.loadData()
                }
            }
        }
    }
}
