package app.about

import android.content.Intent
import android.view.View
import app.settings.AppSettings
import com.dorrinia.tantalk.feature.module.login.MenuClickListener
import com.dorrinia.tantalk.feature.module.main.mine.about.AboutActivity
import com.dorrinia.tantalk.feature.module.url.UrlActivity

/**
 * Rows of the about screen, by kind: 0 software updates, 1 terms of service, 2 privacy policy,
 * 3 feedback, 4 rating in the store, any other kind closes the screen.
 */
class AboutClickListener(private val activity: AboutActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.startActivity(
                Intent().setClassName(activity, "com.dorrinia.tantalk.feature.module.main.mine.update.UpdateActivity")
            )
            1 -> UrlActivity.start(activity, url = documentUrl("/terms-of-service"), nightMode = false)
            2 -> UrlActivity.start(activity, url = documentUrl("/privacy-policy"), nightMode = false)
            3 -> MenuClickListener(1).onClick(view)
            4 -> MenuClickListener(4).onClick(view)
            else -> activity.finish()
        }
    }

    /** Dev builds open the dev documents, like the agreement links of the login screens. */
    private fun documentUrl(path: String): String {
        val base = if (AppSettings.instance.host == "https://app.dev.example") "https://docs.dev.example/projects"
        else "https://docs.example/projects"
        return "$base/app$path"
    }
}
