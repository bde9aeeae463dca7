package com.dorrinia.tantalk.core.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.text.MenuStates
import com.dorrinia.tantalk.core.widget.RightMenuLayout

/**
 * Animation-end callback whose kind picks the action: kind 0 clears the view's foreground and runs
 * payload as a no-argument block, and any other kind treats the view as a RightMenuLayout and
 * payload as the menu state it reached.
 */
class StateAnimatorListener(
    private val view: View,
    private val payload: Any,
    private val kind: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                view.foreground = null
                (payload as () -> Unit).invoke()
            }

            else -> with(view as RightMenuLayout) {
                super.onAnimationEnd(animation)
                val state = payload as MenuStates
                // The state goes into the shared RightMenuLayout.defaultState; the menu is hidden
                // only once it is closed and the content has scrolled back to 0.
                RightMenuLayout.defaultState = state
                contentView.isClickable = when (state) {
                    MenuStates.OPEN -> false
                    MenuStates.CLOSED -> true
                }
                when (state) {
                    MenuStates.CLOSED -> if (contentView.scrollX == 0) {
                        menuView?.visibility = View.GONE
                    }
                    MenuStates.OPEN -> Unit
                }
            }
        }
    }
}
