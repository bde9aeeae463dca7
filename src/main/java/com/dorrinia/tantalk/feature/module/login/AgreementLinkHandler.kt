/*
 * Opens one of two legal pages from the agreement dialog in UrlActivity, with night mode off, when
 * invoked as a callback. The kind fixed at construction picks the page: 0 opens the terms of
 * service and any other value opens the privacy policy. The argument passed to invoke is ignored.
 */
package com.dorrinia.tantalk.feature.module.login

import androidx.media3.common.util.b_2
import app.settings.AppSettings
import com.dorrinia.tantalk.feature.module.url.UrlActivity

class AgreementLinkHandler(
    val fragment: AgreementDialogFragment,
    val kind: Int
) : Function1<Function0<*>, Unit> {
    override fun invoke(it: Function0<*>) {
        when (kind) {
            // The docs base is chosen by comparing the configured host with the development host
            // string, so every other host gets the second base.
            0 -> UrlActivity.start(
                fragment.requireActivity(),
                url = b_2.c(
                    StringBuilder(),
                    if (AppSettings.instance.host == "https://app.dev.example") "https://docs.dev.example/projects"
                    else "https://docs.example/projects",
                    "/app",
                    "/terms-of-service"
                ),
                nightMode = false
            )
            else -> UrlActivity.start(
                fragment.requireActivity(),
                url = b_2.c(
                    StringBuilder(),
                    if (AppSettings.instance.host == "https://app.dev.example") "https://docs.dev.example/projects"
                    else "https://docs.example/projects",
                    "/app",
                    "/privacy-policy"
                ),
                nightMode = false
            )
        }
    }
}
