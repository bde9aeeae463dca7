/*
 * Opens the verification screen chosen in the dialog, passing
 * AuthenticationType.AccountCancellation under "KEY_TYPE" so the target screen knows why it was
 * opened, then closes the dialog.
 */
package cancellation

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.dorrinia.tantalk.feature.module.main.mine.cancellation.AccountCancellationActivity
import com.dorrinia.tantalk.feature.module.main.mine.verify.VerifyActivity
import com.dorrinia.tantalk.feature.module.main.mine.verifypassword.VerifyPasswordActivity
import com.dorrinia.tantalk.model.AuthenticationType

class VerifyOptionClickListener(private val activity: AccountCancellationActivity, private val dialog: AlertDialog, private val kind:Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Kind 0 opens VerifyActivity, the same screen CancelClickListener opens directly when
            // no dialog is needed.
            0 -> AuthenticationType.AccountCancellation.let {
                val intent = Intent(activity, VerifyActivity::class.java)
                intent.putExtra("KEY_TYPE", it)
                activity.startActivity(intent)
                // Dismissing after starting the activity removes the dialog.
                dialog.dismiss()
            }
            else -> AuthenticationType.AccountCancellation.let {
                val intent = Intent(activity, VerifyPasswordActivity::class.java)
                intent.putExtra("KEY_TYPE", it)
                activity.startActivity(intent)
                dialog.dismiss()
            }
        }
    }
}
