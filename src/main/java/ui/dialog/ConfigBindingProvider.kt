/*
 * Returns, when invoked, either a freshly inflated config dialog binding (mask 0) or the dialog
 * config read from the fragment's arguments (any other mask).
 */
package ui.dialog

import androidx.core.os.BundleCompat
import com.dorrinia.tantalk.core.widget.dialog.ConfigDialogFragment
import com.dorrinia.tantalk.databinding.FragmentConfigDialogBinding
import com.dorrinia.tantalk.model.BottomDialogConfig

class ConfigBindingProvider(@JvmField val fragment: ConfigDialogFragment, @JvmField val mask:Int) :
    () -> Any {

    /**
     * Throws if the arguments hold no config.
     */
    override operator fun invoke(): Any
        = if(mask==0)   FragmentConfigDialogBinding.inflate(fragment.layoutInflater)
    else  BundleCompat.getParcelable(fragment.requireArguments(),"KEY_DIALOG_CONFIG",BottomDialogConfig::class.java)!!

}
