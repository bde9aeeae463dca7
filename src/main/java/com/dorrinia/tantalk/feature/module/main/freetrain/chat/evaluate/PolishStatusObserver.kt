/*
 * Filters load-status updates by polish type. Type 0 forwards a status to the fragment only while
 * it shows Everyday polish, and any other type forwards it only while it shows Business. Null
 * statuses are dropped before the type check.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate

import com.dorrinia.tantalk.feature.module.main.freetrain.chat.PolishType
import com.dorrinia.tantalk.model.LoadStatus

class PolishStatusObserver(private val fragment: PolishFragment, private val type: Int) :
    (LoadStatus?) -> Unit {
    override fun invoke(status: LoadStatus?) {
        when (type) {
            0 -> status?.let {
                if (fragment.polishType() == PolishType.Everyday) fragment.handleStatus(
                    status
                )
            }

            else -> status?.let {
                if (fragment.polishType() == PolishType.Business) fragment.handleStatus(
                    status
                )
            }
        }
    }
}
