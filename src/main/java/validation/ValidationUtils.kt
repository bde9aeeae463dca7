package validation

import androidx.annotation.StringRes
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorrinia.tantalk.R

/**
 * Checks of password input; a failed check shows its message as a toast and returns false.
 */
object ValidationUtils {

    private val passwordPattern = Regex("^\\S{6,20}$")

    /**
     * A password is 6 to 20 characters without spaces; message, or the default password hint
     * when null, is shown on failure.
     */
    @JvmStatic
    fun checkPassword(password: String, message: String?): Boolean {
        if (passwordPattern.matches(password)) return true
        ToastUtils.showShort(message ?: StringUtils.getString(R.string.app_error_message_input_password))
        return false
    }

    /** The two entries must be equal; otherwise the message of messageRes is shown. */
    @JvmStatic
    fun checkMatch(@StringRes messageRes: Int, password: String, confirm: String): Boolean {
        if (password == confirm) return true
        ToastUtils.showShort(StringUtils.getString(messageRes))
        return false
    }
}
