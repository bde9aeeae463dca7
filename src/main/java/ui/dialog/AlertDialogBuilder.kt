/*
 * Fills one inflated confirm/cancel layout through its setters, then wraps this builder in a
 * ConfirmCancelDialog. Resource-id overloads resolve strings through context and delegate to the
 * CharSequence forms. Text views hide themselves when empty. Each button setter shows its button,
 * applies an optional colour and attaches a DialogClickListener tagged 1 for cancel or 0 for
 * confirm.
 */
package ui.dialog

import android.content.Context
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.widget.dialog.ConfirmCancelDialog
import com.dorrinia.tantalk.model.TextColor

/** Builds a ConfirmCancelDialog: title, message, a cancel and a confirm button. */
class AlertDialogBuilder(val context: Context) {
    var cancelable: Boolean = true
    /** When set, both buttons hand the state of the cb_check box to their callbacks. */
    @JvmField
    var showCheckBox: Boolean = false
    /**
     * Inflated once when the builder is made; every setter writes into this one view.
     */
    @JvmField
    val contentView: View = View.inflate(context, R.layout.dialog_confirm_cancel, null)
    /**
     * Null until create runs.
     */
    @JvmField
    var dialog: ConfirmCancelDialog? = null

    fun setTitle(@StringRes resId: Int) = setTitle(context.getString(resId))

    fun setTitle(title: CharSequence?) {
        showText(contentView.findViewById(R.id.tv_title), title)
    }

    fun setMessage(@StringRes resId: Int) = setMessage(context.getString(resId))

    fun setMessage(message: CharSequence?) {
        val view: TextView = contentView.findViewById(R.id.tv_message)
        // A null or empty text hides the view, so setTitle with an empty string removes the title
        // entirely.
        showText(view, message)
        // Link spans in a message (the agreement's pages) answer a tap.
        if (message is Spanned) view.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Colour and click default to null; a DialogClickListener is still attached, holding a null
     * onClick.
     */
    fun setNegativeButton(
        @StringRes resId: Int,
        textColor: TextColor? = null,
        onClick: ((Any?) -> Any?)? = null
    ) = setNegativeButton(context.getString(resId), textColor, onClick)

    fun setNegativeButton(
        text: CharSequence,
        textColor: TextColor? = null,
        onClick: ((Any?) -> Any?)? = null
    ) = setButton(contentView.findViewById(R.id.btn_cancel), text, textColor, DialogClickListener(onClick, this, 1))

    fun setPositiveButton(
        @StringRes resId: Int,
        textColor: TextColor? = null,
        onClick: ((Any?) -> Any?)? = null
    ) = setPositiveButton(context.getString(resId), textColor, onClick)

    fun setPositiveButton(
        text: CharSequence,
        textColor: TextColor? = null,
        onClick: ((Any?) -> Any?)? = null
    ) = setButton(contentView.findViewById(R.id.btn_confirm), text, textColor, DialogClickListener(onClick, this, 0))

    /**
     * Each call builds a new dialog and replaces the one kept in dialog.
     */
    fun create(): ConfirmCancelDialog =
        ConfirmCancelDialog(this, R.style.TransparentBackgroundDialogStyle).also { dialog = it }

    private fun showText(view: TextView, text: CharSequence?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun setButton(
        button: TextView,
        text: CharSequence,
        textColor: TextColor?,
        clickListener: View.OnClickListener
    ) {
        button.text = text
        // Shown only here, so a button no setter touches keeps the visibility the layout gives it.
        button.visibility = View.VISIBLE
        when (textColor) {
            is TextColor.IntColor -> button.setTextColor(textColor.color)
            is TextColor.Resource -> button.setTextColor(ContextCompat.getColor(context, textColor.resId))
            // Without a colour the button keeps the layout's text colour.
            null -> Unit
        }
        // Either button hands its click on, then closes the dialog.
        button.setOnClickListener(clickListener)
    }
}
