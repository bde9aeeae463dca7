/*
 * Opens the terms of service for kind 0, or the privacy policy for any other kind, through
 * WebLauncher when a link in the confirm fragment is tapped. The page title comes from the
 * matching string resource, and the argument to invoke is not used.
 */
package com.dorrinia.tantalk.feature.module.login

import androidx.media3.common.util.b_2
import com.dorrinia.tantalk.R
import app.settings.AppSettings
import web.WebLauncher

class ConfirmLinkHandler(
    val fragment: ConfirmFragment,
    val kind: Int
) : Function1<Function0<*>, Unit> {
    override fun invoke(it: Function0<*>) {
        when (kind) {
            // Both branches build the same base, app prefix and path shape and differ only in the
            // last segment. The base depends on b_2.m applied to the configured host and the
            // development host string.
            0 -> WebLauncher.openWebBrowser(
                fragment.requireActivity(),
                fragment.getString(R.string.label_tantan_user_agreement),
                b_2.c(
                    StringBuilder(),
                    if (b_2.m(AppSettings.instance.host, "https://app.dev.example")) "https://docs.dev.example/projects"
                    else "https://docs.example/projects",
                    "/app",
                    "/terms-of-service"
                ),
                false,
                16
            )
            else -> {
                WebLauncher.openWebBrowser(
                    fragment.requireActivity(),
                    fragment.getString(R.string.label_tantan_privacy_policy),
                    b_2.c(
                        StringBuilder(),
                        if (b_2.m(AppSettings.instance.host, "https://app.dev.example")) "https://docs.dev.example/projects"
                        else "https://docs.example/projects",
                        "/app",
                        "/privacy-policy"
                    ),
                    false,
                    16
                )

            }
        }
    }
}
