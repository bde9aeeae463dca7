/*
 * Drives a placeholder view through three states: loading with a spinner, load failed with a retry
 * button, and hidden. Both show methods set the root, spinner, icon, text and retry visibility
 * themselves, so they can be called in any order.
 */
package com.dorrinia.tantalk.model

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.RecordPlaceHolderBinding

class RecordPlaceHolder(val binding: RecordPlaceHolderBinding) {

    fun setLoading(context: Context) {
        binding.root.visibility = View.VISIBLE
        binding.circularProgressIndicator.visibility = View.VISIBLE
        binding.ivStatus.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_loading_on_surface_variant
            )
        )
        binding.tvStatus.text = context.getString(R.string.label_trying_to_load)
        // Hiding retry keeps a listener left over from a failed state from being tapped while
        // loading.
        binding.btRetry.visibility = View.GONE
    }

    fun setLoadFailed(context: Context, onRetry: () -> Unit) {
        binding.root.visibility = View.VISIBLE
        binding.circularProgressIndicator.visibility = View.GONE
        binding.ivStatus.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_load_failed_simple
            )
        )
        binding.tvStatus.text = context.getString(R.string.label_load_failed)
        binding.btRetry.visibility = View.VISIBLE
        // Setting the listener replaces the earlier one, so only the latest onRetry runs.
        binding.btRetry.setOnClickListener { onRetry() }
    }

    /**
     * Child views are left as they were; call setLoading or setLoadFailed to show the root again.
     */
    fun hide() {
        binding.root.visibility = View.GONE
    }
}
