/*
 * Builds the lazy values of SpokenSettingDialogFragment. Kind 0 inflates the settings layout and
 * binds it. Any other kind reads the "launchParams" Parcelable from the arguments, so it throws if
 * the fragment has no arguments or the key is absent.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spoken

import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.FragmentDialogSpokenSettingBinding

/** Produces the lazily created values of [SpokenSettingDialogFragment]; [kind] selects which one. */
class SpokenSettingLazyInitializer(val fragment: SpokenSettingDialogFragment, val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            // Views are checked in a fixed order, and the first missing one stops the chain:
            // close, radio group, relative layout, clear-data text, evaluation title, message,
            // title.
            0 -> fragment.layoutInflater.inflate(R.layout.fragment_dialog_spoken_setting, null, false).let { view ->
                var id = R.id.iv_close
                val closeView = ViewBindings.findChildViewById<ShapeableImageView>(view, id)
                if (closeView != null) {
                    id = R.id.rg_pronunciation_evaluation
                    val radioGroup = ViewBindings.findChildViewById<RadioGroup>(view, id)
                    if (radioGroup != null) {
                        id = R.id.rl_pronunciation_evaluation
                        // The relative layout, evaluation title and title are only checked for
                        // presence. The binding keeps just the close view, radio group, clear-data
                        // text and message.
                        if (ViewBindings.findChildViewById<RelativeLayout>(view, id) != null) {
                            id = R.id.tv_clear_read_data
                            val clearReadDataView = ViewBindings.findChildViewById<TextView>(view, id)
                            if (clearReadDataView != null) {
                                id = R.id.tv_pronunciation_evaluation
                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                    id = R.id.tv_pronunciation_evaluation_message
                                    val messageView = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (messageView != null) {
                                        id = R.id.tv_title
                                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                            return FragmentDialogSpokenSettingBinding(
                                                view as LinearLayout,
                                                closeView,
                                                radioGroup,
                                                clearReadDataView,
                                                messageView
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // id is the first required view that was not found.
                val message = "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                throw NullPointerException(message)
            }
            else -> BundleCompat.getParcelable(fragment.requireArguments(), "launchParams", SpokenSettingDialogFragment.LaunchParams::class.java)!!
        }
    }
}
