package ui

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment

/**
 * Pads a tab fragment's root below the status bar and asks for the insets again.
 */
fun setupRootView(fragment: Fragment, root: View) {
    ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
        view.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
        insets
    }
    ViewCompat.requestApplyInsets(root)
}
