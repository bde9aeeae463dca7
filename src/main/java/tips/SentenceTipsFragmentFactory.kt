/*
 * Hands the tips params to the fragment through its arguments bundle, which the fragment manager
 * restores when it recreates the fragment.
 */
package tips

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog.SentenceTipsFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog.TipsParams

/** Makes a tips page holding its params under "KEY_TIPS_PARAMS". */
object SentenceTipsFragmentFactory {
    fun create(params: TipsParams): Fragment = SentenceTipsFragment().apply {
        // The params are stored as a Parcelable.
        arguments = Bundle().apply { putParcelable("KEY_TIPS_PARAMS", params) }
    }
}
