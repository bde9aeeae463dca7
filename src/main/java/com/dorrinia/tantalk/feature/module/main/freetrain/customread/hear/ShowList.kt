/*
 * Pairs a hear-screen model with an optional index listener, and builds the intent that opens the
 * practice list screen.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import android.content.Context
import android.content.Intent
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.CustomReadListActivity
import com.dorrinia.tantalk.model.CustomReadHearUiModel

/** Opens the practice list from the hear screen; the listener gets a picked sentence index. */
class ShowList private constructor(val uiModel: CustomReadHearUiModel) {
    /**
     * Null until setSelectionListener is called; the private setter leaves that as the only way to
     * assign it.
     */
    var selectionListener: ((Int) -> Unit)? = null
        private set

    fun setSelectionListener(listener: (Int) -> Unit) {
        selectionListener = listener
    }

    /**
     * Adds no extras, so nothing of uiModel reaches the list screen through this intent.
     */
    fun getIntent(context: Context): Intent = Intent(context, CustomReadListActivity::class.java)

    companion object {
        fun newInstance(uiModel: CustomReadHearUiModel) = ShowList(uiModel)
    }
}
