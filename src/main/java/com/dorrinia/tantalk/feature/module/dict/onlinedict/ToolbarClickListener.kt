/*
 * Handles the toolbar taps of the online dictionary screen, with one instance per button chosen by
 * index. Back finishes the activity, more opens the dictionary editor for a result, the jump
 * button hands the current word to an external app, and search applies the typed word.
 */
package com.dorrinia.tantalk.feature.module.dict.onlinedict

import android.content.Intent
import android.view.View
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.dict.editdict.EditDictActivity
import com.dorrinia.tantalk.model.TextColor
import ui.dialog.AlertDialogBuilder
import app.util2.PopupUtils
import app.util.MiscUtils

class ToolbarClickListener(private val activity: OnlineDictActivity, private val index: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            TYPE_IV_BACK -> activity.finish()
            TYPE_IV_MORE -> {
                activity.startActivityForResult(
                    Intent(
                        activity, EditDictActivity::class.java
                    ), TabSetupCallback.RC_EDIT_DICT
                )
            }
            TYPE_IB_OPEN_MOMO -> {
                // Focus is cleared before tvWord is read; if etWord loses focus, its listener
                // applies the typed word and updates tvWord first.
                MiscUtils.clearFocusRecursive(activity.binding.root)
                val keyword = activity.binding.tvWord.text.toString()
                // When PopupUtils reports the app as installed, the word is passed to it;
                // otherwise a dialog with two buttons is shown.
                if (PopupUtils.isMomoInstalled(activity)) {
                    PopupUtils.openMomo(activity, keyword)
                } else {
                    val dialogBuilder = AlertDialogBuilder(activity)
                    dialogBuilder.setTitle(activity.getString(R.string.label_jump_momo_title))
                    dialogBuilder.setMessage(activity.getString(R.string.label_jump_momo_message))
                    dialogBuilder.setNegativeButton(
                        activity.getString(R.string.label_this_time_by_all_means),
                        TextColor.Resource(R.color.on_surface_variant)
                    )
                    dialogBuilder.setPositiveButton(
                        activity.getString(R.string.label_install_and_see),
                        TextColor.Resource(R.color.primary)
                    ) {
                    }

                    dialogBuilder.create().show()
                }
            }
            else -> activity.applySearchWord()
        }
    }

    companion object {
        const val TYPE_IB_OPEN_MOMO = 0
        const val TYPE_IV_BACK = 1
        const val TYPE_IV_MORE = 2
        const val TYPE_IB_SEARCH = 3
    }
}
