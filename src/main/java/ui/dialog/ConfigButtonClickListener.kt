/*
 * Handles a click on one of the config dialog's two buttons, taking the main button's URL when
 * mask is 0 and the sub button's otherwise.
 */
package ui.dialog

import android.view.View
import com.dorrinia.tantalk.core.widget.dialog.ConfigDialogFragment
import com.dorrinia.tantalk.model.BottomDialogConfig
import navigation.UrlNavigator

class ConfigButtonClickListener(
    @JvmField val config: BottomDialogConfig,
    @JvmField val fragment: ConfigDialogFragment,
    @JvmField val mask:Int
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val url=if(mask==0) config.mainButton.url else config.subButton.url
            // A blank URL, empty or whitespace only, closes the dialog instead of navigating.
            if (url.isBlank()) {
                fragment.dialogConfig?.close()
            } else {
                UrlNavigator.start(
                    fragment.requireActivity(),
                    "",
                    url
                )
            }

    }
}
