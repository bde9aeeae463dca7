/*
 * Produces on demand either the fragment's view binding or its PolishType argument, chosen by the
 * action number given at construction. Action 0 inflates fragment_polish without a parent, finds
 * each child view by id and returns a FragmentPolishBinding built from them. Any other action
 * reads the Parcelable stored under key_type in the fragment arguments. Both paths throw instead
 * of returning a partial result, so a layout or argument mismatch surfaces on the first call to
 * invoke.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate

import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.widget.SelectableTextView
import com.dorrinia.tantalk.databinding.FragmentPolishBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.PolishType
import functions.ProducerFunction

class PolishLazyProvider(
    val fragment: PolishFragment,
    val action: Int
) : ProducerFunction {
    // action 0 builds the view binding, any other value reads the polish type argument
    override fun invoke(): Any {
        when (action) {
            0 -> {
                // Inflating with a null parent and attachToRoot false returns the layout's own
                // root, which becomes the binding root below. Because there is no parent, the
                // root's layout_* attributes get no layout params at this point.
                val view = fragment.layoutInflater.inflate(R.layout.fragment_polish, null, false)
                // Each required view is looked up among the root's descendants by id. If one is
                // absent, a NullPointerException names the missing id through its resource name,
                // so a layout edit that drops or renames an id fails here rather than later at
                // first use.
                val buttonErrorRetry = ViewBindings.findChildViewById<MaterialButton>(view, R.id.bt_click_try_again)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        view.getResources().getResourceName(R.id.bt_click_try_again)
                    ))
                val llContent = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_content)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        view.getResources().getResourceName(R.id.ll_content)
                    ))
                val llError = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_error)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        view.getResources().getResourceName(R.id.ll_error)
                    ))
                val llLoading = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_loading)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        view.getResources().getResourceName(R.id.ll_loading)
                    ))
                val llLoadingPolished = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_loading_polished)
                val llLoadingThoughts = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_loading_thoughts)
                val llPolished = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_polished)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        view.getResources().getResourceName(R.id.ll_polished)
                    ))
                val llPolishedToolbar = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_polished_toolbar)
                val llThoughts = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_thoughts)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        view.getResources().getResourceName(R.id.ll_thoughts)
                    ))
                val lottieLoadingMessage = ViewBindings.findChildViewById<LottieAnimationView>(view,
                        R.id.lottie_loading_message)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        view.getResources().getResourceName(R.id.lottie_loading_message)
                    ))
                val tvAi = ViewBindings.findChildViewById<TextView>(view,
                        R.id.tv_ai)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        view.getResources().getResourceName(R.id.tv_ai)
                    ))
                val tvPolished = ViewBindings.findChildViewById<SelectableTextView>(view,
                        R.id.tv_polished)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        view.getResources().getResourceName(R.id.tv_polished)
                    ))
                val tvThoughts = ViewBindings.findChildViewById<SelectableTextView>(view,
                        R.id.tv_thoughts)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        view.getResources().getResourceName(R.id.tv_thoughts)
                    ))
                val tvTranslate = ViewBindings.findChildViewById<TextView>(view,
                        R.id.tv_translate)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        view.getResources().getResourceName(R.id.tv_translate)
                    ))
                val tvTranslations = ViewBindings.findChildViewById<TextView>(view,
                        R.id.tv_translations)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(
                        view.getResources().getResourceName(R.id.tv_translations)
                    ))
                // The arguments are positional, so their order must match FragmentPolishBinding's
                // parameters. The cast throws ClassCastException if the layout's root is not a
                // ConstraintLayout.
                return FragmentPolishBinding(view as ConstraintLayout,
                    buttonErrorRetry, llContent, llError, llLoading,
                    lottieLoadingMessage, tvAi, tvPolished, tvThoughts, tvTranslate,
                    tvTranslations)
            }

            else -> {
                // requireArguments throws IllegalStateException when no arguments were set. The !!
                // throws NullPointerException when key_type is absent or holds no PolishType.
                // BundleCompat is given the class so that the typed lookup is used on platform
                // versions that offer it.
                return BundleCompat.getParcelable(fragment.requireArguments(), "key_type", PolishType::class.java)!!
            }
        }
    }
}
