/*
 * Reacts, by index, to one observed value of the hear screen. It casts p1 to the type that index
 * expects, then updates the binding's views, the media controller, the adapter or the download
 * service. A p1 of another type fails with ClassCastException at the cast. Every branch ends by
 * returning Unit. Index 6's retry goes back through HearActivityProvider with index 3, which calls
 * the view model's load. Any index not matched below falls to the else branch, which sets up the
 * player.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import android.content.res.ColorStateList
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.media3.common.Player
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.model.CustomReadTranslationSettings
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.ShowType
import org.slf4j.helpers.f_2
import app.util3.DurationFormat

class HearStateObserver(
    val activity: CustomReadHearActivity, val index: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // index selects which observed value this callback handles
        when (index) {
            2 -> {
                val isLoopSingle = p1 as Boolean
                val color = if (p1) {
                    ContextCompat.getColor(activity, R.color.primary)
                } else {
                    ContextCompat.getColor(activity, R.color.on_surface_main)
                }
                activity.binding.i.imageTintList =
                    ColorStateList.valueOf(color)

                // True repeats the current item and false repeats the whole list. When
                // mediaController is null, only the tint changes.
                activity.mediaController?.repeatMode =
                    if (isLoopSingle) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_ALL
            }


            // In each state exactly one group is visible: c and q while loading, n on failure, l
            // on success. The slider t is enabled only on Success. l becomes INVISIBLE rather than
            // GONE, so it keeps its space.
            3 -> when (val status = p1 as LoadStatus<*>) {
                is LoadStatus.Loading -> {
                    activity.binding.c.visibility = View.VISIBLE
                    activity.binding.q.visibility = View.VISIBLE
                    activity.binding.l.visibility = View.INVISIBLE
                    activity.binding.t.isEnabled = false
                    activity.binding.n.visibility = View.GONE
                }

                is LoadStatus.Failure -> {
                    f_2.p(activity, R.string.label_failed_to_get_pronunciation_please_try_again)
                    activity.binding.c.visibility = View.GONE
                    activity.binding.q.visibility = View.GONE
                    activity.binding.l.visibility = View.INVISIBLE
                    activity.binding.t.isEnabled = false
                    activity.binding.n.visibility = View.VISIBLE
                }

                is LoadStatus.Success<*> -> {
                    activity.binding.c.visibility = View.GONE
                    activity.binding.q.visibility = View.GONE
                    activity.binding.l.visibility = View.VISIBLE
                    activity.binding.t.isEnabled = true
                    activity.binding.n.visibility = View.GONE
                }
            }

            9 -> {
                // The cast is unchecked because of type erasure, so element types are not verified
                // here.
                val sentenceRows = p1 as List<SentenceRow>
                activity.adapter.submitList(sentenceRows)
            }


            7 -> {
                val quietSetting = p1 as CustomReadTranslationSettings

                // Icon and label both depend on isOpen first, then showType. For example, isOpen
                // true with HideTranslation gives ic_hear_mode_hide_translation and label_english.
                // When isOpen is false, every showType gives the robot icon and
                // label_translations. HideTranslation and ClickShowTranslation share a label but
                // not an icon.
                val drawable = if (quietSetting.isOpen) {
                    when (quietSetting.showType) {
                        ShowType.ShowTranslation -> R.drawable.ic_hear_mode_show_translation
                        ShowType.HideTranslation -> R.drawable.ic_hear_mode_hide_translation
                        ShowType.ClickShowOriginal -> R.drawable.ic_hear_mode_click_original
                        ShowType.ClickShowTranslation -> R.drawable.ic_hear_mode_click_translation
                    }
                } else {
                    R.drawable.ic_hear_mode_robot
                }
                // The arguments are start, top, end, bottom, so the icon sits above the text. A 0
                // means no drawable on that side.
                activity.binding.x.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, drawable, 0, 0
                )

                val label = if (quietSetting.isOpen) {
                    when (quietSetting.showType) {
                        ShowType.ShowTranslation -> activity.getString(R.string.label_chinese_english)
                        ShowType.HideTranslation -> activity.getString(R.string.label_english)
                        ShowType.ClickShowOriginal -> activity.getString(R.string.label_chinese)
                        ShowType.ClickShowTranslation -> activity.getString(R.string.label_english)
                    }
                } else {
                    activity.getString(R.string.label_translations)
                }
                activity.binding.x.text = label
            }

            5 -> {
                val isRefresh = p1 as Boolean
                // Each URL is its own request id and cache key, so the same URL maps to one
                // download and one cache entry. The URLs are the current voice's, also after the
                // voice changed.
                val requests = activity.viewModel.collectAudioUrls().map {
                    DownloadRequest.Builder(it, Uri.parse(it)).setCustomCacheKey(it).build()
                }
                requests.forEach {
                    // Passing false for foreground starts the service with a plain start request
                    // rather than as a foreground service. One add request is sent per URL.
                    DownloadService.sendAddDownload(
                        activity,
                        AudioDownloadService::class.java,
                        it,
                        false
                    )
                }

            }


            1 -> {
                // The Unit cast only checks that the event carries no data. The message is shown
                // and the screen is closed.
                p1 as Unit
                f_2.q(activity, activity.getString(R.string.label_failed_to_init_audios_please_try_again_later))
                activity.finish()
            }

            0 -> {
                // Same handling as index 1, but with the load-failure string.
                p1 as Unit
                f_2.q(activity, activity.getString(R.string.label_failed_to_load_audios_please_try_again_later))
                activity.finish()
            }

            // The retry lambda runs the load again rather than re-emitting a state. The Success
            // branch reveals f only after the placeholder is hidden.
            6 -> when (val status = p1 as LoadStatus<*>) {
                LoadStatus.Loading -> {
                    activity.placeHolder.setLoading(activity)
                }

                is LoadStatus.Failure -> {
                    activity.placeHolder.setFailure(activity) { HearActivityProvider(activity, 3)() }
                }

                is LoadStatus.Success<*> -> {
                    activity.placeHolder.hide()
                    activity.binding.f.visibility = View.VISIBLE
                }
            }

            8 -> {
                val loopNum: Boolean = p1 as Boolean

                // Both the label and the controller speed come from the view model at the time of
                // the event.
                activity.binding.y.text = activity.viewModel.speed.toString()
                activity.mediaController?.setPlaybackSpeed(activity.viewModel.getPlaybackSpeed())
            }

            4 -> {
                p1 as Long
                // The slider range becomes 0 to duration, so a duration of 90000 gives valueTo
                // 90000f. Longs above 16777216 can lose precision in the Float conversion.
                val duration = p1
                activity.binding.t.valueFrom = 0f
                activity.binding.t.valueTo = duration.toFloat()
                activity.binding.v.text = DurationFormat.formatDuration(duration)
            }

            else -> {
                p1 as Unit
                // initPlayer must run first, because the next two calls go through
                // mediaController. If it is still null, both are skipped. Speed is set before
                // prepare.
                activity.initPlayer()
                activity.mediaController?.setPlaybackSpeed(activity.viewModel.getPlaybackSpeed())
                activity.mediaController?.prepare()
            }
        }
        return Unit
    }

}
