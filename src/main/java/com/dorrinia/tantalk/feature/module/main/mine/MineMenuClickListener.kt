/*
 * Handles taps on the Mine screen's menu entries. Each listener holds one fixed action code, and
 * onClick switches on it to open an in-app web page, draft a feedback email or start another
 * screen. Web page addresses join one of two project bases, chosen by comparing the AppSettings
 * host with the dev API address, to a /tan-talk path. The fragment supplies the activity or
 * context for every launch, so codes that go through requireActivity or requireContext throw if
 * the tap arrives after the fragment has detached.
 */
package com.dorrinia.tantalk.feature.module.main.mine

import android.content.Intent
import android.net.Uri
import android.view.View
import app.settings.AppSettings
import com.blankj.utilcode.util.ToastUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.CorrectionsActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.readingreviewlist.ReadingReviewListActivity
import com.dorrinia.tantalk.feature.module.main.mine.about.AboutActivity
import com.dorrinia.tantalk.feature.module.main.mine.debug.DebugActivity
import com.dorrinia.tantalk.feature.module.main.mine.personal.PersonalActivity
import com.dorrinia.tantalk.feature.module.main.mine.setting.SettingActivity
import com.dorrinia.tantalk.feature.module.url.UrlActivity

class MineMenuClickListener(private val fragment: MineFragment, private val action: Int) :
    View.OnClickListener {
    /**
     * Codes 0 and 6 to 9 and the default branch open web pages, code 1 drafts an email, and codes
     * 2 to 5, 10 and 11 start screens directly.
     */
    override fun onClick(v: View?) {
        // While connected to the dev API server, the web pages come from the dev project host.
        when (action) {
            // Help center page: with the dev API host the path is added to the dev projects base,
            // and any other host string, even one differing only by a trailing slash, gets the app
            // projects base.
            0 -> {
                with(fragment) {
                    UrlActivity.start(
                        requireActivity(),
                        "",
                        "${if (AppSettings.instance.host == "https://api.dev.example") "https://dev.example/projects" else "https://app.example/projects"}/tan-talk/help-center",
                    )
                }
            }

            1 -> feedback()
            2 -> with(fragment.requireActivity()) { startActivity(Intent(this, AboutActivity::class.java)) }
            // The nullable activity is used here, so a tap while detached starts nothing instead
            // of throwing as requireActivity would.
            3 -> with(fragment.activity) { this?.startActivity(Intent(this, CorrectionsActivity::class.java)) }
            4 -> with(fragment.requireActivity()) { startActivity(Intent(this, SettingActivity::class.java)) }
            5 -> with(fragment.requireActivity()) { startActivity(Intent(this, DebugActivity::class.java)) }
            6 -> {
                with(fragment) {
                    UrlActivity.start(
                        requireActivity(),
                        url = "${if (AppSettings.instance.host == "https://api.dev.example") "https://dev.example/projects" else "https://app.example/projects"}/tan-talk/activities"
                    )
                }
            }

            // Codes 7, 8 and 9 all open the same subscription page.
            7 -> {
                with(fragment) {
                    UrlActivity.start(
                        requireActivity(),
                        url = "${if (AppSettings.instance.host == "https://api.dev.example") "https://dev.example/projects" else "https://app.example/projects"}/tan-talk/subscription"
                    )
                }
            }

            8 -> {
                with(fragment) {
                    UrlActivity.start(
                        requireActivity(),
                        url = "${if (AppSettings.instance.host == "https://api.dev.example") "https://dev.example/projects" else "https://app.example/projects"}/tan-talk/subscription"
                    )
                }
            }

            9 -> {
                with(fragment) {
                    UrlActivity.start(
                        requireActivity(),
                        url = "${if (AppSettings.instance.host == "https://api.dev.example") "https://dev.example/projects" else "https://app.example/projects"}/tan-talk/subscription"
                    )
                }
            }

            // Starts from the nullable context, so nothing opens when the fragment has no host.
            10 -> with(fragment.context) { this?.startActivity(Intent(this, PersonalActivity::class.java)) }
            11 -> with(fragment.activity) { this?.startActivity(Intent(this, ReadingReviewListActivity::class.java)) }
            else -> {
                // Every code not matched above, including negatives and values over 11, opens the
                // more-products page.
                with(fragment) {
                    UrlActivity.start(
                        requireActivity(), "",
                        "${if (AppSettings.instance.host == "https://api.dev.example") "https://dev.example/projects" else "https://app.example/projects"}/tan-talk/more-products"
                    )
                }
            }
        }

    }

    /**
     * Opens a mail app with the support address, subject and body taken from string resources.
     */
    private fun feedback() {
        with(fragment) {
            val context = requireContext()
            val supportEmail = getString(R.string.label_dorrinia_email)
            val subject = getString(R.string.label_report_a_complaint)
            val body = getString(R.string.label_report_the_content_of_the_complaint)

            // Each part is passed through Uri.encode, so spaces, ampersands or question marks in
            // translated strings cannot split the mailto query into wrong fields.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse(
                    "mailto:" + Uri.encode(supportEmail)
                            + "?subject=" + Uri.encode(subject)
                            + "&body=" + Uri.encode(body)
                )
            }
            // Starting an ACTION_SENDTO intent with no handler would throw
            // ActivityNotFoundException, so a handler is looked up first and a toast reports the
            // missing mail app instead.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                ToastUtils.showShort(R.string.label_can_not_find_mailbox)
            }
        }
    }
}
