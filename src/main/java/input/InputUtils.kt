package input

import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import com.blankj.utilcode.util.KeyboardUtils

/**
 * Setup of the phone, code and password fields of the account screens, and the soft keyboard.
 */
object InputUtils {

    /** Focuses the field and shows the keyboard for it. */
    @JvmStatic
    fun showKeyboard(editText: EditText) {
        KeyboardUtils.showSoftInput(editText)
    }

    @JvmStatic
    fun hideKeyboard(editText: EditText) {
        KeyboardUtils.hideSoftInput(editText)
    }

    /** Mobile number: digits only, at most 11. */
    @JvmStatic
    fun setupPhoneInput(editText: EditText) {
        editText.inputType = InputType.TYPE_CLASS_PHONE
        editText.filters = arrayOf(InputFilter.LengthFilter(11))
    }

    /** SMS code: digits only, at most 6. */
    @JvmStatic
    fun setupCodeInput(editText: EditText) {
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.filters = arrayOf(InputFilter.LengthFilter(6))
    }

    /** Password: hidden text on one line, at most 20 characters. */
    @JvmStatic
    fun setupPasswordInput(editText: EditText) {
        // Single line first: set after the input type, it puts back a plain (unhidden) display.
        editText.isSingleLine = true
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        editText.filters = arrayOf(InputFilter.LengthFilter(20))
    }
}
