/*
 * Handles the two items of the glossary card's popup menu, with the item chosen by type. Type 0
 * asks the view model to fetch the follow-up settings. Any other type builds a feedback link from
 * the user id and the word on the pager's current page, then passes it on as a Uri. Both close the
 * popup held in the shared popupHolder.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossary

import android.net.Uri
import android.view.View
import android.widget.PopupWindow
import app.collections.o0_2
import app.settings.AppSettings
import kotlin.jvm.internal.Ref

internal class GlossaryMenuClickListener(
    private val activity: GlossaryActivity,
    private val popupHolder: Ref.ObjectRef<PopupWindow>,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                activity.glossaryViewModel.fetchFollowUpSetting()

                // popupHolder is filled only after the popup has been shown, so element can still
                // be null here, and the ?. call then skips the dismiss.
                popupHolder.element?.dismiss()
            }
            else -> {
                // 反馈当前页面的单词.
                val id = AppSettings.instance.getUser()?.id
                // The word is read from glossaryBuffer at the pager's current item, so the buffer
                // must have an entry for every pager page.
                val feedback = com.bumptech.glide.d.e(
                    id.toString(),
                    "常用词汇",
                    activity.glossaryViewModel.glossaryBuffer[activity.binding.viewPager.currentItem].word
                )
                o0_2.m(Uri.parse(feedback))

                popupHolder.element?.dismiss()
            }
        }
    }
}
