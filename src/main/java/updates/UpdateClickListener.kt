package updates

import android.view.View
import com.dorrinia.tantalk.feature.module.login.MenuClickListener
import com.dorrinia.tantalk.feature.module.main.mine.update.UpdateActivity

/**
 * Clicks of the software-updates screen, by kind: 0 the update row opens this app's store page,
 * any other kind closes the screen.
 */
class UpdateClickListener(private val activity: UpdateActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> MenuClickListener(4).onClick(view)
            else -> activity.finish()
        }
    }
}
