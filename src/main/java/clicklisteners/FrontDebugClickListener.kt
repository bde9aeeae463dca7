package clicklisteners

import android.view.View
import com.dorrinia.tantalk.feature.module.main.mine.debug.frontdebug.FrontDebugActivity
import com.dorrinia.tantalk.feature.module.url.UrlActivity

/**
 * FrontDebugActivity's buttons: kind 0 closes the screen, any other kind opens the typed page
 * address in the app's web page screen.
 */
class FrontDebugClickListener(private val activity: FrontDebugActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.finish()
            else -> {
                val url = activity.binding.etInput.text.toString().trim()
                if (url.isNotEmpty()) UrlActivity.start(activity, url = url)
            }
        }
    }
}
