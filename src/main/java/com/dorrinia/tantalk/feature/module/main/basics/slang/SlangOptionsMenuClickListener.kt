/*
 * Handles the options popup entries: action 0 launches loading of the view model's next page, and
 * any other action builds a Uri from the user id, a fixed label and the current card's word and
 * passes it on. Both then dismiss the popup.
 */
package com.dorrinia.tantalk.feature.module.main.basics.slang

import android.net.Uri
import android.view.View
import android.widget.PopupWindow
import com.dorrinia.tantalk.core.base.BaseUtils
import app.collections.o0_2
import kotlin.jvm.internal.Ref
import app.settings.AppSettings

class SlangOptionsMenuClickListener(
    val activity: SlangActivity,
    val popupHolder: Ref.ObjectRef<PopupWindow>,
    val action: Int,
) : View.OnClickListener {
    companion object {
        private const val INITIAL_PAGE = 0
    }

    override fun onClick(v: View) {
        when (action) {
            INITIAL_PAGE -> {
                val model = activity.slangViewModel
                BaseUtils.launchInViewModelScope(model) { model.loadNextPage() }
                popupHolder.element?.dismiss()
            }

            else -> {
                // With no user, user?.id.toString() yields the text null rather than failing.
                val user = AppSettings.instance.getUser()
                val glossaryTitle =
                    activity.slangViewModel.slangCache[activity.binding.viewPager2.currentItem].word
                val intent = Uri.parse(
                    com.bumptech.glide.d.e(user?.id.toString(), "\u5e38\u7528\u4fda\u8bed", glossaryTitle)
                )
                o0_2.m(intent)
                popupHolder.element?.dismiss()
            }
        }
    }
}
