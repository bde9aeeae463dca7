/*
 * Handles the glossary screen's back and more buttons. Type 0 finishes the activity, and any other
 * type builds and shows the options popup. The menu's two visible options each get a
 * GlossaryMenuClickListener, and both listeners share one Ref holder. The holder receives the
 * popup only after showAsDropDown, which lets a menu item close the popup that opened it.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossary

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.isVisible
import app.util2.PopupUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.DialogGlossaryCardOptionsMenuBinding
import kotlin.jvm.internal.Ref

/**
 * [GlossaryActivity] 中返回按钮与更多按钮的 click listener.
 */
internal class GlossaryOptionsClickListener(
    private val activity: GlossaryActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (type == 0) {
            activity.finish()
            return
        }

        // 弹窗引用, 供菜单项点击后关闭弹窗.
        val popupHolder = Ref.ObjectRef<PopupWindow>()

        // 初始化弹出窗口, 绑定菜单视图以及点击事件回调.
        val binding = DialogGlossaryCardOptionsMenuBinding.inflate(LayoutInflater.from(activity))
        binding.firstOption.setOnClickListener(GlossaryMenuClickListener(activity, popupHolder, 0))
        binding.secondOption.setOnClickListener(GlossaryMenuClickListener(activity, popupHolder, 1))
        // The menu layout is shared with the slang card: the card shows its own two options.
        binding.firstOption.isVisible = true
        binding.secondOption.isVisible = true
        binding.optionRefresh.isVisible = false
        binding.optionFeedback.isVisible = false

        val width = activity.resources.getDimensionPixelSize(R.dimen.spacing_168)
        val xOffset = activity.resources.getDimensionPixelSize(R.dimen.spacing_32)
        val yOffset = 0

        PopupWindow(binding.root).apply {
            setWidth(width)
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            isFocusable = true
            // A non-null background drawable lets outside taps dismiss the popup on older Android
            // versions.
            setBackgroundDrawable(ColorDrawable())
            isOutsideTouchable = true
        }.also {
            // 更多按钮作为锚点.
            it.showAsDropDown(activity.binding.ivMore, xOffset - width, yOffset)
            PopupUtils.popupMainWindow(it, activity)
            popupHolder.element = it
        }
    }

}
