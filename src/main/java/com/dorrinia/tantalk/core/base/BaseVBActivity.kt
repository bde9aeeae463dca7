/*
 * Sets a view-binding layout as the activity content. It then lets the content fit the system
 * windows and colors the system bars to match the root view's background. Subclasses supply
 * createBinding and can override either of the two follow-up steps.
 */
package com.dorrinia.tantalk.core.base

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.dorrinia.tantalk.core.extension.WindowInsetsColorListener

abstract class BaseVBActivity<VB : ViewBinding> : BaseViewActivity() {

    lateinit var _binding: ViewBinding

    final override fun bindContent() {
        _binding = createBinding()
        setContentView(_binding.root)
        fitSystemWindows()
        applyStatusBarColor()
    }

    abstract fun createBinding(): ViewBinding

    open fun fitSystemWindows() {
        _binding.root.fitsSystemWindows = true
    }

    open fun applyStatusBarColor() {
        // Nothing is colored when the root background is not a plain ColorDrawable.
        val colorDrawable = (_binding.root.background as? ColorDrawable)
        colorDrawable?.also { colorDrawable ->
            val color = colorDrawable.color
            // On API 35 and above, the color goes to an insets listener on the decor view instead
            // of the window's bar colors.
            if (Build.VERSION.SDK_INT >= 35) {
                window.decorView.setOnApplyWindowInsetsListener(
                    WindowInsetsColorListener(
                        color,
                        0,
                    )
                )
            } else {
                // Bar colors are drawn only when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and the
                // translucent flags are cleared.
                window.apply {
                    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    statusBarColor = color
                    navigationBarColor = color
                }
            }
        }
    }
}
