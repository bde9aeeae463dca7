/*
 * Fills an inflated dialog layout before the dialog itself exists: a constructor picks the layout
 * and kind, each setter looks up child views in contentView and fills them, and create() wraps the
 * builder in the matching dialog and stores it. A setter applies textColor only if it was set
 * before that setter is called. Button clicks dismiss through the stored dialog, so dismissal does
 * nothing until create() has run. The companion helpers turn bits of a mask into null arguments
 * for setPositiveButton.
 */
package ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AppCompatDialog
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.core.widget.dialog.AgreementDialog
import com.dorrinia.tantalk.core.widget.dialog.MenuDialog
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.MenuItemClickListener

/**
 * Builds the agreement dialog (kind 0) or the menu dialog (kind 1), chosen by the constructor:
 * title, message, a main button or a list of buttons, and an optional text colour for all.
 */
class DialogBuilder {

    // Which constructor built this instance: 0 agreement dialog, 1 menu dialog
    @JvmField
    val kind: Int
    /**
     * Holds a Context for kind 0 and a BaseVBActivity for kind 1; setItems casts it to
     * BaseVBActivity, so setItems needs the second constructor.
     */
    @JvmField
    val context: Any
    @JvmField
    var cancelable: Boolean = false
    /**
     * The inflated layout root; every setter casts it to View and searches it by id.
     */
    @JvmField
    val contentView: Any
    /**
     * Read as Int?; null means each view keeps its own or its item's colour.
     */
    @JvmField
    var textColor: Any? = null
    /**
     * Null until create() runs; click handlers dismiss through it.
     */
    @JvmField
    var dialog: Any? = null

    constructor(context: Context) {
        kind = 0
        this.context = context
        cancelable = true
        this.contentView = View.inflate(context, R.layout.dialog_agreement, null)
    }

    constructor(context: BaseVBActivity<*>) {
        kind = 1
        this.context = context
        cancelable = true
        this.contentView = View.inflate(context, R.layout.dialog_menu, null)
    }


    /**
     * The dialog type follows kind, and both kinds use the same transparent-background style.
     */
    fun create(): AppCompatDialog {
        // Keeps the created dialog, replacing whatever was stored before.
        return (if (kind == 0) AgreementDialog(this, R.style.TransparentBackgroundDialogStyle)
            else MenuDialog(this, R.style.TransparentBackgroundDialogStyle))
            .also {
                dialog = it
            }
    }

    /**
     * The color argument is applied after textColor and so wins: with textColor red and color
     * blue, the button ends up blue.
     */
    fun setPositiveButton(content: String, color: Int?, action: (() -> Any?)?) {
        val button = (contentView as View).findViewById<Button>(R.id.button)
        button.text = content
        (this.textColor as Int?)?.let {
            button.setTextColor(it)
        }
        color?.let {
            button.setTextColor(it)
        }
        // The action runs, then the dialog closes.
        button.setOnClickListener {
            action?.invoke()
            (dialog as AppCompatDialog?)?.dismiss()
        }
        button.visibility = View.VISIBLE
    }


    /**
     * Each element must be a ButtonSelection or the cast fails. Every item adds a divider and then
     * a button, so three items add six views below any existing children of ll_button.
     */
    fun setItems(buttonStates: List<*>,fn: Function2<*, *, *>) {
        val llButton = (contentView as View).findViewById<LinearLayoutCompat>(R.id.ll_button)
        buttonStates.forEachIndexed { index, any ->
            val bt = any as ButtonSelection
            val activity = context as BaseVBActivity<*>
            // Divider above each button
            val divider = View(activity).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    context.resources.getDimension(R.dimen.spacing_05).toInt()
                )
                setBackgroundColor(ContextCompat.getColor(context, R.color.divider))
            }
            llButton.addView(divider)
            val button = AppCompatButton(activity).apply {
                background=null
                layoutParams =LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    context.resources.getDimension(R.dimen.spacing_44).toInt()
                )
                text=bt.text
                textSize=16f
                setTypeface(typeface, if (bt.bold) Typeface.BOLD else Typeface.NORMAL)
                (this@DialogBuilder.textColor as Int?)?.let {
                    setTextColor(it)
                }?:let {
                    setTextColor(bt.textColor)
                }
                // The listener receives the item's index, the callback, the item and this builder.
                setOnClickListener(MenuItemClickListener(index,1,fn,bt,this@DialogBuilder))
            }
			llButton.addView(button)
        }
    }

    fun setMessage(msg: String) {
        // Fails if the layout has no tv_mes; the view is made visible only once a message is set.
        val tv = (contentView as View).findViewById<TextView>(R.id.tv_mes)!!
        tv.visibility = View.VISIBLE
        tv.text = msg
        (this.textColor as Int?)?.let {
            tv.setTextColor(it)
        }
    }

    /**
     * getDimension already returns pixels, so the size is set in px units to avoid scaling it a
     * second time.
     */
    fun setMessageTextSize(@DimenRes dimen: Int) {
        (contentView as View).findViewById<TextView>(R.id.tv_mes).setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            (context as Context).resources.getDimension(dimen)
        )
    }

    fun setTitle(title: String) {
        // Handled the same way as the message: it fails if tv_title is absent and becomes visible
        // on set.
        val tv = (contentView as View).findViewById<TextView>(R.id.tv_title)!!
        tv.visibility = View.VISIBLE
        tv.text = title

        (this.textColor as Int?)?.let {
            tv.setTextColor(it)
        }
    }

    companion object {

        @JvmStatic
        fun DialogBuilder.showButtonFromRes(
            @StringRes id: Int,
            clickAction: (() -> Any?)?,
            mask:Int
        ) {
            // Bit value 8 drops the click action; for example, mask 10 gives 10 and 8 = 8, so the
            // button only dismisses the dialog.
            val action = if (mask and 8 != 0) null else clickAction
            setPositiveButton((context as Context).getString(id), null, action)
        }

        @JvmStatic
        fun DialogBuilder.showButtonWithDefaults(
            mainButtonText: String,
            mainButtonTextColor: Int?,
            clickAction: (() -> Any?)?,
            mask:Int
        ) {
            // Bit value 2 drops the colour, so textColor or the layout's colour applies; for
            // example, mask 2 gives null here.
            val buttonTextColor = if (mask and 2 != 0) null else mainButtonTextColor
            val action = if (mask and 8 != 0) null else clickAction
            setPositiveButton(mainButtonText, buttonTextColor, action)
        }

	}
}
