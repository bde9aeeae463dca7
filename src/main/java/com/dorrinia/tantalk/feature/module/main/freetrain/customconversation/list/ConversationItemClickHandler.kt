/*
 * Handles clicks on one conversation row, with the row's adapter and conversation captured at
 * construction. Nothing happens unless the adapter's clickListener is set; the activity comes from
 * that listener. Type 0 hides the keyboard and opens the detail screen with the conversation's
 * name and id. Other types ask for confirmation before deleting.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list

import android.content.Intent
import android.view.View
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.detail.CustomConversationDetailActivity
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.model.TextColor
import com.dorrinia.tantalk.model.scene.CustomConversation
import androidx.room.i_2
import app.customread.DispatchLambda
import ui.dialog.AlertDialogBuilder

class ConversationItemClickHandler(
    @JvmField val listAdapter: CustomConversationListAdapter, @JvmField val conversation: CustomConversation, @JvmField val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        listAdapter.clickListener?.run {
            when (type) {
                0 -> activity.run {
                    hideKeyboard()
                    startActivity(
                        Intent(activity, CustomConversationDetailActivity::class.java)
                            .putExtra("scene_title", conversation.name)
                            .putExtra("scene_id", conversation.id)
                    )
                }

                else -> activity.run {
                    AlertDialogBuilder(activity).run {
                        setTitle(getString(R.string.label_delete_topic_title))
                        // The delete button uses the delete color, and its action receives the
                        // activity and this row's conversation.
                        setPositiveButton(R.string.label_delete, TextColor.Resource(R.color.delete), DispatchLambda(activity, conversation, 5))
                        setNegativeButton(R.string.label_cancel, null, i_2(7))
                        create().show()
                    }
                }
            }
        }
    }
}
