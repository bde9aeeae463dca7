package cancellation

import android.widget.CompoundButton
import com.dorrinia.tantalk.feature.module.main.mine.cancellation.AccountCancellationActivity

/**
 * The three notices of AccountCancellationActivity (kind 0 to 2): any change re-checks whether the
 * button that goes on to verification may be pressed.
 */
class CheckChangeListener(private val activity: AccountCancellationActivity, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.updateAgreeButton()
    }
}
