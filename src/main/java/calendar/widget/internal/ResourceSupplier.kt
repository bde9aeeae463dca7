/*
 * Function object that, when invoked, returns one resource from the given context, picked by mode:
 * the "now" label, one of two hook drawables, or a spacing dimension in whole pixels or as a
 * Float. Modes 5 to 7 and the else branch repeat modes 0, 1, 3 and 4 for the week view.
 */
package calendar.widget.internal

import android.content.Context
import androidx.core.content.ContextCompat
import com.dorrinia.tantalk.R

class ResourceSupplier(val context: Context?, val mode: Int) : () -> Any {

    override fun invoke(): Any {
        return when(mode) {

            // Simple-Month View Content
            0 -> context?.getString(R.string.label_now) ?: ""
            // The !! throws when the context is null or the drawable cannot be loaded, whereas the
            // string modes return an empty string instead.
            1 -> context?.let { ContextCompat.getDrawable(it, R.drawable.icn_hook) }!!
            2 -> context?.let { ContextCompat.getDrawable(it, R.drawable.icn_hook_varient) }!!
            3 -> context?.resources?.getDimensionPixelSize(R.dimen.spacing_2)!!
            4 -> context?.resources?.getDimension(R.dimen.spacing_4)!!

            // Simple-Week View Content
            5 -> context?.getString(R.string.label_now) ?: ""
            6 -> context?.let { ContextCompat.getDrawable(it, R.drawable.icn_hook) }!!
            7 -> context?.resources?.getDimensionPixelSize(R.dimen.spacing_2)!!
            else -> context?.resources?.getDimension(R.dimen.spacing_4)!!
        }
    }

}
