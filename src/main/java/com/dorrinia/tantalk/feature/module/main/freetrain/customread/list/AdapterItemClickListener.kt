/*
 * Sends an item tap to one of several screens, choosing by the integer type given at construction
 * and casting the two untyped constructor arguments to what that branch needs. Type 0 runs a
 * position callback and then closes a popup held in a Ref.ObjectRef, so the popup can be created
 * after this listener. Type 1 opens a lab feature or asks for an update, type 2 loads a
 * notification, type 4 opens reading for a review date, and every other type opens the hear
 * screen. A type paired with the wrong arguments fails with ClassCastException only when an item
 * is tapped.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import androidx.room.i_2
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.usecase.update.UpdateChecker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.freetrain.ReadSceneAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.CustomReadHearActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.funcationallabs.FunctionAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.funcationallabs.FunctionalLabsActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.notification.NotificationActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.notification.NotificationAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.notification.loadNotificationById
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AmReadingActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.readingreviewlist.ReadingReviewListActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.readingreviewlist.ReadingReviewListAdapter
import com.dorrinia.tantalk.model.TextColor
import ui.dialog.AlertDialogBuilder
import org.slf4j.helpers.f_2
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Item click handler shared by several lists; [type] selects the list and
 * [first] / [second] hold the objects that list needs.
 */
class AdapterItemClickListener<T : Any>(
    private val first: Any,
    private val second: Any,
    private val type: Int
) : BaseQuickAdapter.OnItemClickListener<T> {

    /**
     * In types 1, 2 and 4 and the fallback, position indexes the items of the adapter passed in,
     * so it has to be valid for that list when the tap arrives.
     */
    override fun onClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (first as (Int) -> Unit).invoke(position)
                // The ref's element is read at click time, so a popup stored after construction is
                // found; a null element skips dismissal. The callback runs first, so it runs even
                // when the popup is missing.
                val popupWindow = (second as Ref.ObjectRef<*>).element as PopupWindow?
                popupWindow?.dismiss()
            }
            1 -> {
                val info = (first as FunctionAdapter).items[position]
                val status = info.status
                val activity = second as FunctionalLabsActivity
                // Only ordinal 0 can open a feature; every other status ordinal goes to the branch
                // that passes the in-development string resource.
                when (status.ordinal) {
                    0 -> {
                        val version = info.version
                        // When the feature's version calls for an update, a dialog offering cancel
                        // or update appears instead of the link.
                        if (UpdateChecker.isUpdateRequired(version)) {
                            val builder = AlertDialogBuilder(activity)
                            builder.setTitle(activity.getString(R.string.label_update_the_version))
                            builder.setMessage(activity.getString(R.string.label_update_the_version_tips))
                            builder.setNegativeButton(R.string.label_cancel)
                            builder.setPositiveButton(
                                R.string.label_to_update,
                                TextColor.Resource(R.color.primary),
                                i_2(11)
                            )
                            builder.create().show()
                        } else {
                            // The link goes out as a generic VIEW intent, so the system picks the
                            // app that handles that URI.
                            activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(info.link)))
                        }
                    }
                    else -> f_2.p(activity, R.string.label_function_is_developing_please_look_forward_to_it)
                }
            }
            2 -> {
                val model = (first as NotificationActivity).viewModel
                val id = (second as NotificationAdapter).items[position].id
                // The fetched notification becomes the selection the screen reacts to.
                model.launchInViewModelScope { model.loadNotificationById(id) }
            }
            4 -> {
                // The date of the tapped review's sentence details goes to the reading screen
                // under KEY_TARGET_DATE.
                val date = (second as ReadingReviewListAdapter).items[position].sentenceDetails.date
                val context: Context = first as ReadingReviewListActivity
                val intent = Intent(context, AmReadingActivity::class.java)
                intent.putExtra("KEY_TARGET_DATE", date)
                // Casting null to Serializable selects the Serializable putExtra overload, so the
                // reading-along key is present with a null value rather than absent.
                intent.putExtra("KEY_IS_READING_ALONG", null as Serializable?)
                context.startActivity(intent)
            }
            else -> {
                // This fallback covers type 3 and any unknown type: the scene's title and id
                // become an intent through CustomReadHearActivity.newIntent, started from the
                // RecyclerView's context.
                val scene = (first as ReadSceneAdapter).items[position]
                val recyclerView: View = second as RecyclerView
                val context = recyclerView.context
                val intent = CustomReadHearActivity.newIntent(context, scene.title, scene.id)
                recyclerView.context.startActivity(intent)
            }
        }
    }
}
