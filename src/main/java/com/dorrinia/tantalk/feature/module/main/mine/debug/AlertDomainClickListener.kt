/*
 * Handles clicks in the host-editing sheet, with the mode given at construction choosing the
 * action: modes 0 and 1 fill the host field with the fixed staging or production host, mode 2
 * closes the sheet, and any other mode applies the typed host. Applying a new host calls logout,
 * stores the host and resets the service locator in the view model's scope, then reports through
 * infoLiveData.
 */
package com.dorrinia.tantalk.feature.module.main.mine.debug

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.c_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.ServiceLocator
import app.settings.AppSettings

private const val DEV_HOST = "https://staging.example"

private const val RELEASE_HOST = "https://prod.example"

class AlertDomainClickListener(
    private val fragment: AlertDomainFragment,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                fragment.binding.etHost.setText(DEV_HOST)
                // Moves the cursor to the end of the inserted text so further typing appends to
                // it.
                fragment.binding.etHost.setSelection(fragment.binding.etHost.length())
            }

            1 -> {
                fragment.binding.etHost.setText(RELEASE_HOST)
                fragment.binding.etHost.setSelection(fragment.binding.etHost.length())
            }

            2 -> {
                fragment.binding.etHost.clearFocus()
                KeyboardUtils.hideSoftInput(fragment.binding.etHost)
                // If the fragment has no bottom sheet behavior, nothing is hidden here.
                fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }

            else -> {

                // 如果原域名与现在的一致
                if (AppSettings.holder.instance.host == fragment.binding.etHost.text.toString()) {
                    // 程序内比对域名，就无需重新登陆
                } else {

                    val viewModel = fragment.viewModel
                    // The text is read before launching, so the coroutine keeps the value typed at
                    // click time even though the sheet is dismissed right after.
                    val newHost = fragment.binding.etHost.text.toString()
                    viewModel.launchInViewModelScope {

                        c_2.s().logout()

                        AppSettings.holder.instance.host = newHost

                        // The API client is dropped after the host changes so none built for the
                        // old host is reused.
                        ServiceLocator.reset()

                        viewModel.infoLiveData.value = true
                    }
                }


                // Runs whether or not the host changed, and without waiting for the launched
                // coroutine to finish.
                fragment.binding.etHost.clearFocus()
                KeyboardUtils.hideSoftInput(fragment.binding.etHost)
                fragment.dismiss()
            }
        }
    }
}
