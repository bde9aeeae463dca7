/*
 * Handles taps on the slang screen's top bar: action 0 closes the activity, and any other action
 * opens an options popup under the more icon. The refresh and feedback entries get
 * SlangOptionsMenuClickListener with actions 0 and 1. Both listeners share one Ref, which is
 * filled with the PopupWindow only after they exist, so either can dismiss the popup when clicked.
 */
package com.dorrinia.tantalk.feature.module.main.basics.slang

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.DialogGlossaryCardOptionsMenuBinding
import kotlin.jvm.internal.Ref
import app.util2.PopupUtils

class SlangTopBarClickListener(
    val activity: SlangActivity,
    val action: Int,
) : View.OnClickListener {
    companion object {
        private const val INITIAL_PAGE = 0
    }

    override fun onClick(v: View) {
        when (action) {
            INITIAL_PAGE -> activity.finish()

            else -> {
                val popupWindow = Ref.ObjectRef<PopupWindow>()

                val popupMenuBinding =
                    DialogGlossaryCardOptionsMenuBinding.inflate(LayoutInflater.from(activity))
                popupMenuBinding.optionRefresh.setOnClickListener(
                    SlangOptionsMenuClickListener(
                        activity,
                        popupWindow,
                        INITIAL_PAGE
                    )
                )
                popupMenuBinding.optionFeedback.setOnClickListener(
                    SlangOptionsMenuClickListener(
                        activity,
                        popupWindow,
                        1
                    )
                )

                popupWindow.element =
                    PopupWindow(popupMenuBinding.root).apply {
                        width =
                            activity.resources.getDimensionPixelSize(R.dimen.spacing_168)
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                        // Being focusable and outside-touchable lets a tap outside the popup or
                        // the back key dismiss it.
                        isFocusable = true
                        setBackgroundDrawable(ColorDrawable())
                        isOutsideTouchable = true
                        // The x offset is minus spacing_168 plus spacing_32. If those resolve to
                        // 168 and 32 pixels it is -136, so the 168-wide popup starts 136 pixels
                        // left of ivMore's left edge and ends 32 pixels past it.
                        showAsDropDown(
                            activity.binding.ivMore,
                            -activity.resources.getDimensionPixelSize(
                                R.dimen.spacing_168
                            ) + activity.resources.getDimensionPixelSize(
                                R.dimen.spacing_32
                            ),
                            0
                        )
                        PopupUtils.popupMainWindow(this, activity)
                    }
            }
        }
    }
}
