/*
 * Routes clicks from screens, dialogs, adapters and list rows to one fixed reaction chosen by an
 * integer kind, so one listener class serves many views. The pair (target, action) is fixed when
 * the listener is built, and onClick casts target to the type that its action expects before
 * acting. Most kinds just finish an activity, dismiss a dialog or clear a text field. The rest
 * return a result, start another screen, or launch view-model work through BaseUtils.
 */
package app.aicall

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.aliyun.auikits.aicall.AUIAICallInCallActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.k_2
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.core.webview.BaseWebViewActivity
import com.dorrinia.tantalk.core.widget.SwitchMenuItem
import com.dorrinia.tantalk.core.widget.dialog.CaptchaDialog
import com.dorrinia.tantalk.core.widget.dialog.ConfigDialogFragment
import com.dorrinia.tantalk.core.widget.dialog.InputDialog
import com.dorrinia.tantalk.databinding.DialogInputBinding
import com.dorrinia.tantalk.feature.module.main.basics.glossarylist.GlossaryListActivity
import com.dorrinia.tantalk.feature.module.main.basics.readalong.FinishExercisesAdapter
import com.dorrinia.tantalk.feature.module.main.basics.readalong.ReadAlongActivity
import com.dorrinia.tantalk.feature.module.main.basics.setting.ReadAlongSettingDialogFragment
import com.dorrinia.tantalk.feature.module.main.basics.slanglist.SlangListActivity
import com.dorrinia.tantalk.feature.module.main.basics.spokenlist.SpokenListActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate.EvaluateDialogFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate.EvaluateViewModel
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate.PronounceLoadFailedFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate.ScoreFetchContinuation
import com.dorrinia.tantalk.feature.module.main.freetrain.chatdetail.ChatDetailActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list.CustomConversationFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list.GenerateFromSettings
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list.ListFragmentCallback
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.setting.CustomConversationConfigAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.setting.CustomConversationSettingSubItemAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail.ScoringTipsFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.CustomReadSpeedListFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.ShowTypeDialogFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.edit.PracticeSentenceAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.funcationallabs.FunctionalLabsActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.talkreview.TalkReviewActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist.CustomLoadMoreAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist.TalkReviewListActivity
import com.dorrinia.tantalk.feature.module.main.mine.debug.DebugActivity
import app.util.MiscUtils

/**
 * Shared click listener: [action] selects what is done with [target].
 */
class ClickDispatcher(val target: Any, val action: Int) : View.OnClickListener {
    /**
     * Material's own date picker click (kind 1) was merged in here and dropped: nothing in the app
     * builds it. Each action value fixes the runtime type of target; a mismatched pair fails with
     * ClassCastException on the first click, not at construction.
     */
    override fun onClick(v: View?) {
        // Kinds with no branch of their own, such as 1, negative values or anything above 25, fall
        // through to the final else branch and are handled as the input-dialog case.
        when(action) {
            // Releases the call before the result is set, then returns the instance id under "instanceId"
            // with RESULT_OK, which the entrance screen answers with the rating page.
            0 -> {
                val callControl = target as CallControlBase
                val activity = callControl.holder as AUIAICallInCallActivity
                // callSession is nullable, so the extra can carry null when no session exists, and
                // the receiver must allow for a missing id.
                val instanceId = activity.callSession?.instanceId
                activity.releaseCall()
                val intent = Intent()
                intent.putExtra("instanceId", instanceId)
                // Activity is referenced by its full name because only Intent, Bundle and View are
                // imported here.
                activity.setResult(android.app.Activity.RESULT_OK, intent)
                activity.finish()
            }
            // Back is routed through the activity's own back-press callback instead of calling
            // finish, so this button behaves exactly like the system back action.
            2 -> (target as BaseWebViewActivity).backPressCallback.handleOnBackPressed()
            3 -> (target as GlossaryListActivity).finish()
            4 -> {
                val listener = (target as FinishExercisesAdapter).clickListener
                // With no click listener on the adapter the click does nothing, and the read-along
                // screen stays open.
                if (listener != null) {
                    val activity = listener.target as ReadAlongActivity
                    // -1 has the same value as Activity.RESULT_OK, so the caller sees a successful
                    // result.
                    activity.setResult(-1)
                    activity.finish()
                }
            }
            5 -> (target as ReadAlongSettingDialogFragment).dismiss()
            6 -> (target as SlangListActivity).finish()
            7 -> (target as SpokenListActivity).finish()
            8 -> (target as EvaluateDialogFragment).dismiss()
            9 -> {
                val viewModel = (target as PronounceLoadFailedFragment).viewModel
                // The continuation is built with the same view model and a null second argument,
                // and BaseUtils.launch starts it.
                BaseUtils.launch(viewModel, ScoreFetchContinuation(viewModel, null))
            }
            10 -> {
                val activity = target as ChatDetailActivity
                val sceneId = activity.sceneId
                val topic = activity.sceneName
                val desc = activity.description
                val intent = Intent(activity, ChatActivity::class.java)
                val bundle = Bundle()
                // The three values go under the keys "sceneId", "name" and "description"; the chat
                // screen must read these exact keys, and a null field is stored as a null string.
                bundle.putString("sceneId", sceneId)
                bundle.putString("name", topic)
                bundle.putString("description", desc)
                intent.putExtras(bundle)
                activity.startActivity(intent)
                // Finishing after startActivity takes the detail screen off the back stack, so
                // back from the chat does not return to it.
                activity.finish()
            }
            11 -> {
                val fragment = target as CustomConversationFragment
                // Focus is cleared across the whole fragment view tree before the settings are
                // read for generation.
                MiscUtils.clearFocusRecursive(fragment.binding.root)
                val model = fragment.viewModel
                val callback = ListFragmentCallback(fragment, 1)
                // GenerateFromSettings is created and invoked inside the launched block, so it
                // runs when the launch executes that block, not at the moment of the click.
                BaseUtils.launch(model) { GenerateFromSettings(model, callback)() }
            }
            // Clearing the Editable in place keeps the same text object, so any TextWatcher on the
            // field sees the change.
            12 -> (target as CustomConversationConfigAdapter.SingleVH).binding.etItem.text.clear()
            13 -> (target as CustomConversationSettingSubItemAdapter.VH).binding.etItem.text.clear()
            // A null tipsListener makes this click a no-op.
            14 -> (target as ScoringTipsFragment).tipsListener?.invoke()
            15 -> (target as CustomReadSpeedListFragment).dismiss()
            16 -> (target as ShowTypeDialogFragment).dismiss()
            17 -> (target as PracticeSentenceAdapter.VH).binding.etSentence.text.clear()
            18 -> (target as FunctionalLabsActivity).finish()
            19 -> (target as TalkReviewActivity).finish()
            // BRVAH sets the footer to Loading before it asks its listener to load more, so a
            // listener that reports completion right away is not overwritten.
            20 -> {
                val adapter = target as CustomLoadMoreAdapter
                // Pressing the footer starts the same load-more path as scrolling to the end.
                adapter.invokeLoadMore()
            }
            21 -> (target as TalkReviewListActivity).finish()
            22 -> (target as DebugActivity).finish()
            23 -> (target as SwitchMenuItem).binding.switchButton.toggle()
            24 -> {
                val h = target as k_2
                // The cast is to a nullable type, so a null dialog passes the cast and dismiss is
                // skipped.
                val dialog = h.d_2 as CaptchaDialog?
                dialog?.dismiss()
            }
            // With no dialogConfig set, the close button does nothing and the fragment stays
            // shown.
            25 -> (target as ConfigDialogFragment).dialogConfig?.closeClick()
            else -> {
                val h = target as k_2
                val binding = h.c as DialogInputBinding
                // Focus is cleared before the keyboard is hidden, then the dialog is cancelled; a
                // null dialog makes the cancel step a no-op.
                binding.etInput.clearFocus()
                KeyboardUtils.hideSoftInput(binding.etInput)
                val dialog = h.d_2 as InputDialog?
                dialog?.cancel()
            }
        }
    }
}
