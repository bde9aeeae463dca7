package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list

import com.dorrinia.tantalk.model.DiyPracticeDetail
import kotlinx.coroutines.CoroutineScope

/**
 * Replaces the list item whose id matches [diyPracticeDetail] with a copy carrying its finished count.
 */
fun updatePracticeFinishedNum(
    activity: CustomReadListActivity,
    diyPracticeDetail: DiyPracticeDetail
): suspend CoroutineScope.() -> Unit = {
    val practice = activity.listAdapter.items.firstOrNull { it.id == diyPracticeDetail.id }
    if (practice != null) {
        // Only the first item with a matching id is replaced. If nothing matches, the list is left
        // unchanged.
        val index = activity.listAdapter.items.indexOf(practice)
        // copy keeps every other field, and the item is replaced in place without reloading the
        // list.
        activity.listAdapter.set(index, practice.copy(finishedNum = diyPracticeDetail.finishedNum))
    }
}
