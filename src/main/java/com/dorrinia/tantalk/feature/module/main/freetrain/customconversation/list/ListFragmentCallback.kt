package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list

import com.dorrinia.tantalk.core.extension.ScrollToLastItemTask
import com.dorrinia.tantalk.model.scene.CustomConversationDetail
import com.dorrinia.tantalk.model.scene.CustomConversationSetting

/**
 * Reacts to results for CustomConversationFragment, chosen by type: type 0 fills the settings
 * list, type 1 dismisses the fragment and opens the created scene, and other types only dismiss
 * it.
 */
class ListFragmentCallback(val fragment: CustomConversationFragment, @JvmField val type: Int) :
    (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (type) {
            0 -> {
                // A null result throws through the non-null assertion, and each setting is copied
                // before it is handed to the adapter.
                fragment.adapter.submitList((result as List<CustomConversationSetting>?)!!.map { it.copy() })
                fragment.binding.rvList.apply {
                    // The scroll is posted so it runs after the new list is laid out, and an empty
                    // list posts nothing.
                    if ((adapter?.itemCount ?: 0) > 0) post(ScrollToLastItemTask(0, this))
                }
                // The save button is updated after the new list is submitted.
                fragment.updateSaveButtonState()
            }

            1 -> {
                val data = result as CustomConversationDetail
                fragment.dismiss()
                // If the fragment is no longer attached, activity is null, so the fragment is
                // dismissed and no screen opens.
                fragment.activity?.let {
                    it.startActivity(
                        android.content.Intent(it, com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.detail.CustomConversationDetailActivity::class.java)
                            .putExtra("scene_title", data.topic)
                            .putExtra("scene_id", data.sceneId)
                    )
                }
            }

            else -> {
                // The Boolean is only cast and never read, so true, false or null all dismiss the
                // fragment.
                result as Boolean?
                fragment.dismiss()
            }
        }
    }
}
