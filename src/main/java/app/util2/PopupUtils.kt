package app.util2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.PopupWindow
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.blankj.utilcode.util.AppUtils

/** Popup window and Momo app helpers. */
object PopupUtils {
    private const val MOMO_PACKAGE = "com.prinebex.android.momo"

    /** Dims the activity window while the popup shows, and restores it when the popup closes. */
    fun popupMainWindow(popupWindow: PopupWindow, activity: Activity) {
        updateWindowAttributes(activity, 0.5f)
        popupWindow.setOnDismissListener { updateWindowAttributes(activity, 1f) }
    }

    /** Closes the popup when the activity is destroyed, so it does not outlive the screen. */
    fun attachToActivity(popupWindow: PopupWindow, activity: ComponentActivity) {
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) popupWindow.dismiss()
        })
    }

    fun updateWindowAttributes(activity: Activity, alpha: Float) {
        val window = activity.window
        window.attributes = window.attributes.apply { this.alpha = alpha }
    }

    fun isMomoInstalled(context: Context): Boolean = AppUtils.isAppInstalled(MOMO_PACKAGE)

    /** Opens the Momo app, handing it the keyword as text. */
    fun openMomo(context: Context, keyword: String) {
        val intent = context.packageManager.getLaunchIntentForPackage(MOMO_PACKAGE) ?: return
        intent.putExtra(Intent.EXTRA_TEXT, keyword)
        context.startActivity(intent)
    }
}
