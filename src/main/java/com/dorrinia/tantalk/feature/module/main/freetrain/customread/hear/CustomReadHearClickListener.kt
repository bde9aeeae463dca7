/*
 * Handles every click on the hear screen through one listener, choosing the behavior from the
 * integer action fixed at construction. Each action reaches straight into the activity's view
 * model, binding, player controller or fragment manager, so those must already be set up when a
 * click arrives. The show-type, detail and settings actions pause playback before opening their
 * screen, and next and previous wrap around the ends of the sentence list.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import android.content.Intent
import android.view.View
import androidx.constraintlayout.motion.widget.a_2
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail.CustomReadDetailActivity
import com.dorrinia.tantalk.model.LoadStatus

class CustomReadHearClickListener(
    private val activity: CustomReadHearActivity,
    private val action: Int
) :  View.OnClickListener {
    override fun onClick(v: View) {
        when(action){
            3-> {
                // A null flag counts as false, so the first click sets it to true.
                val currentFlag = activity.viewModel.toggleFlag.value ?: false
                activity.viewModel.toggleFlag.value = !currentFlag
            }
            0->{
                activity.viewModel.reloadPractice()
            }
            2->{
                val content = activity.binding.content
                content.post(a_2(activity, content, 26))
            }
            8 -> {
                // The rotation is read before the toggle: a visible panel gets 180 and is then
                // hidden.
                activity.binding.arrowIcon.rotation = if (activity.binding.panel.isVisible) 180f else 0f
                activity.binding.panel.isVisible = !activity.binding.panel.isVisible
                // This flips panelAlt: if it is visible it becomes gone, otherwise it becomes
                // visible.
                activity.binding.panelAlt.isGone = activity.binding.panelAlt.isVisible
            }
            4 -> {
                // With no controller, the click does nothing.
                activity.controller?.let { mgr ->
                    if (mgr.isPlaying) mgr.pause() else mgr.play()
                }
            }
            7 -> {
                val bottomSheet = CustomReadSpeedListFragment()
                bottomSheet.show(activity.supportFragmentManager, null)
            }
            5->{
                activity.pausePlayback()
                val showDialog  = ShowTypeDialogFragment()
                showDialog.show(activity.supportFragmentManager, null)
            }
            6 -> {
                activity.pausePlayback()
                val pid = activity.practiceId.value
                val intent = Intent(activity, CustomReadDetailActivity::class.java).apply {
                    // The detail screen gets the current practice id, and its result comes back
                    // through detailLauncher.
                    putExtra("KEY_PRACTICE_ID", pid)
                }
                activity.detailLauncher.launch(intent)
            }
            1->{
                if(activity.isReady())
                {
                    // Wraps to the start: with 5 sentences, index 4 seeks to item 0, and index 2
                    // seeks to the next item.
                    if(activity.viewModel.currentIndex == activity.viewModel.sentenceCount-1){
                        activity.seekToItem(0)
                    }else if(activity.viewModel.currentIndex < activity.viewModel.sentenceCount-1){
                        activity.controller?.seekToNext()
                    }
                    activity.refreshUi()
                }
            }
            9->{
                if(activity.isReady())
                {
                    // Wraps to the end: with 5 sentences, index 0 seeks to item 4.
                    if(activity.viewModel.currentIndex == 0){
                        activity.seekToItem(activity.viewModel.sentenceCount-1)
                    }else if(activity.viewModel.currentIndex >0){
                        activity.controller?.seekToPrevious()
                    }
                    activity.refreshUi()
                }
            }
            10->{
                activity.finishPage()
            }
            else -> {
                // This also catches any action value not listed above, and it opens settings only
                // once loading has succeeded.
                if (activity.viewModel.status.value is LoadStatus.Success) {
                    activity.pausePlayback()
                    val dialogSetting = CustomReadHearSettingDialogFragment()
                    dialogSetting.show(activity.supportFragmentManager, null)
                }
            }
        }
    }

}
