/*
 * Performs one of many small one-argument actions picked by the integer mode: opening a store
 * page, showing a length-limit toast, closing the open swipe menu, updating a setting, re-enabling
 * a verify-code button, requesting microphone permission, or returning a value derived from the
 * argument. Most modes ignore the argument and return Unit; modes 14, 15, 20, 21 and the default
 * return a value computed from it. Modes with no branch fall to the default.
 */
package androidx.room

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import android.Manifest
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.widget.RightMenuLayout
import com.dorrinia.tantalk.feature.module.main.mine.changephone.ChangePhoneActivity
import com.dorrinia.tantalk.feature.module.main.mine.verify.VerifyActivity
import com.dorrinia.tantalk.model.PhoneticMarkerItem
import com.dorrinia.tantalk.model.RhythmsMarker
import app.text.MenuStates
import app.settings.AppSettings

// One class for many single-argument callbacks; `a` selects which one an instance performs.
class i_2(
    @JvmField val a: Int,
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (a) {
            3 -> {
                val packageName = "com.prinebex.android.momo"
                // The market scheme asks an app store to open the detail page for that package;
                // modes 3 and 5 use this fixed package, while 4, 6 and 11 use the running app's
                // own package.
                val uri = Uri.parse("market://details?id=$packageName")
                ActivityUtils.startActivity(Intent("android.intent.action.VIEW", uri))
                return Unit
            }

            4 -> {
                val packageName = Utils.getApp().packageName
                val uri = Uri.parse("market://details?id=$packageName")
                ActivityUtils.startActivity(Intent("android.intent.action.VIEW", uri))
                return Unit
            }

            5 -> {
                val packageName = "com.prinebex.android.momo"
                val uri = Uri.parse("market://details?id=$packageName")
                ActivityUtils.startActivity(Intent("android.intent.action.VIEW", uri))
                return Unit
            }

            6 -> {
                val packageName = Utils.getApp().packageName
                val uri = Uri.parse("market://details?id=$packageName")
                ActivityUtils.startActivity(Intent("android.intent.action.VIEW", uri))
                return Unit
            }

            7 -> {
                val u = RightMenuLayout.openViewRef
                // Does nothing when no menu is recorded as open.
                u?.animateTo(MenuStates.CLOSED)
                return Unit
            }

            8 -> {
                ToastUtils.showShort(R.string.label_the_maximum_number_of_words_has_been_reached)
                return Unit
            }

            9 -> {
                val granted = it as Boolean?
                if (granted == true) {
                    AppSettings.getInstance().showEditPracticeWillClearDataDialog = false
                }
                return Unit
            }

            10 -> {
                ToastUtils.showShort(R.string.label_the_maximum_number_of_characters_has_been_reached)
                return Unit
            }

            11 -> {
                val packageName = Utils.getApp().packageName
                val uri = Uri.parse("market://details?id=$packageName")
                ActivityUtils.startActivity(Intent("android.intent.action.VIEW", uri))
                return Unit
            }

            12 -> {
                ToastUtils.showShort(R.string.label_the_text_length_exceeds_the_limit)
                return Unit
            }

            13 -> {
                ToastUtils.showShort(R.string.label_the_text_length_exceeds_the_limit)
                return Unit
            }

            14 -> {
                // Returns the word of the argument, which must be a PhoneticMarkerItem; any other
                // type throws ClassCastException.
                return (it as PhoneticMarkerItem).word
            }

            15 -> {
                return (it as RhythmsMarker).text
            }

            16 -> {
                val activity = it as ChangePhoneActivity?
                if (activity != null) {
                    val tvVerifyCode: TextView = activity.findViewById(R.id.tv_get_verify_code)
                    tvVerifyCode.setText(activity.getString(R.string.label_get_verify_code))
                    tvVerifyCode.setEnabled(true)
                }
                return Unit
            }

            17 -> {
                val activity = it as VerifyActivity?
                if (activity != null) {
                    val tvGetVerifyCode: TextView = activity.binding.tvGetVerifyCode
                    tvGetVerifyCode.setText(activity.getString(R.string.label_get_verify_code))
                    tvGetVerifyCode.setEnabled(true)
                }
                return Unit
            }

            18 -> return Unit

            19 -> {
                // Request RECORD_AUDIO; only permissions not yet granted are asked for
                PermissionUtils.permission(Manifest.permission.RECORD_AUDIO).request()
                return Unit
            }

            20 -> {
                val window = it as Sequence<*>
                // Returns a fresh iterator over the sequence; the argument must be a Sequence.
                return window.iterator()
            }

            // Identity: returns the argument unchanged.
            21 -> return it
            else -> {
                // Returns true only for a null argument: null gives true, while any value, even
                // false, gives false.
                val show = (it != null)
                return !show
            }
        }
    }
}
