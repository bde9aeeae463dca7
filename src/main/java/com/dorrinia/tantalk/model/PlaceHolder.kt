/*
 * Drives one status panel through its view binding, switching it among loading, failed and empty
 * states by setting the progress indicator, image, message text and action button together. hide
 * and show toggle only the root and leave the last state's contents in place, so a later show
 * redisplays whatever state was set before.
 */
package com.dorrinia.tantalk.model

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.PlaceHolderBinding

class PlaceHolder constructor(val binding: PlaceHolderBinding) {
    fun hide() {
        with(binding.root) { visibility = View.GONE }
    }

    fun show() {
        with(binding.root) { visibility = View.VISIBLE }
    }

    fun setLoading(context: Context) {
        with(binding) {
            with(root) {
                visibility = View.VISIBLE
            }
            circularProgressIndicator.visibility = View.VISIBLE
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_loading_on_surface_variant
                )
            )
            textView.text = context.getString(R.string.label_trying_to_load)
            // The action button is hidden while loading, so no retry can be started mid-load.
            btAction.visibility = View.GONE
        }
    }

    fun setFailure(context: Context, onRetry: () -> Unit) {
        with(binding) {
            with(root) {
                visibility = View.VISIBLE
            }
            circularProgressIndicator.visibility = View.GONE
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_load_failed_simple
                )
            )
            textView.text = context.getString(R.string.label_load_failed)
            btAction.apply {
                visibility = View.VISIBLE
                text = context.getString(R.string.label_click_try_again)
                // Each call replaces the listener, so only the most recent onRetry runs on a tap.
                setOnClickListener {
                    onRetry()
                }
            }
        }
    }

    fun setLoadEmpty(
        context: Context,
        hint: CharSequence,
        secondHint: CharSequence = ""
    ) {
        // Unlike the loading and failure states, this leaves the root's visibility untouched, so
        // call show first if the panel was hidden.
        with(binding) {
            circularProgressIndicator.visibility = View.GONE
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_load_null
                )
            )
            textView.apply {
                text = hint
                // Lets link spans inside the hint respond to taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
            secondTextView.apply {
                text = secondHint
                movementMethod = LinkMovementMethod.getInstance()
            }
            btAction.visibility = View.GONE
        }
    }
}
