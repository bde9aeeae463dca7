/*
 * Runs different UI callbacks depending on an integer code: the code in IInterface picks the
 * branch, and the branch decides what concrete type target is cast to. It fills tab titles for tab
 * layouts, reacts to soft-keyboard height changes by resetting focus or bottom padding, and
 * handles voice-selection activity results by updating a view model and then refreshing its
 * screen. It also maps chat messages to view types. The casts are unchecked, so a code paired with
 * the wrong target throws ClassCastException on the first callback.
 */
package app.aicall

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.module.main.basics.spelling.SpellingActivity
import com.dorrinia.tantalk.feature.module.main.basics.spoken.SpokenActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatMessage
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatMessageAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatMode
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.DeleteVoiceCacheJob
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.chatsetting.ChatSettingDialogFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list.CustomConversationFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list.CustomConversationListActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.setting.CustomConversationSettingActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail.CustomReadSettingDialogFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail.SaveVoiceNameLambda
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.CustomReadHearActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.selectVoiceSuspend
import app.util.MiscUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseMultiItemAdapter

// Media3, Material, AndroidX core, ConstraintLayout and Guava internals (SEI readers, track
// selection factories, seek converters, canvas and accessibility operations, interpolators,
// listener-set events) were merged in here and dropped: nothing in the app builds those kinds.
class ListenerAdapter(val target: Any?, val IInterface: Int) :
    TabLayoutMediator.TabConfigurationStrategy,
    BaseMultiItemAdapter.OnItemViewTypeListener<ChatMessage>,
    ActivityResultCallback<Any?>, KeyboardUtils.OnSoftInputChangedListener {

    /**
     * Code 20 takes the title from SpellingActivity's pager adapter; every other code indexes
     * SpokenActivity.tabTitles by position, so that list needs at least as many entries as there
     * are tabs, or this throws IndexOutOfBoundsException.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when(IInterface){
            20 -> {
                tab.text = (target as SpellingActivity).pagerAdapter.getPageTitle(position)
            }
            else -> {
                tab.text = (target as SpokenActivity).tabTitles[position]
            }
        }
    }

    /**
     * height is the keyboard height reported by KeyboardUtils, and each branch treats 0 as the
     * keyboard having closed.
     */
    override fun onSoftInputChanged(height: Int) {
        when(IInterface){
            25 -> {
                //根据软键盘高度，调整底部的内边距
                val fragment = target as CustomConversationFragment
                // On close, MiscUtils.clearFocusRecursive drops the focus inside the fragment's
                // view tree and asks to hide the keyboard.
                if (height == 0) {
                    val view = fragment.binding.root
                    MiscUtils.clearFocusRecursive(view)
                }
                val view = fragment.binding.bottomContainer
                // Only the bottom padding changes: while the keyboard is open it equals the
                // keyboard height, for example 800 px gives a bottom padding of 800, and on close
                // it returns to the spacing_60 dimension.
                view.setPaddingRelative(
                    view.paddingStart,
                    view.paddingTop,
                    view.paddingEnd,
                    if (height == 0)
                        view.resources.getDimensionPixelSize(R.dimen.spacing_60)
                    else height
                )
                }

            // Code 26 acts only when the keyboard closes, and ignores changes in height while it
            // stays open.
            26 -> {
                if (height == 0) {
                    (target as CustomConversationListActivity)
                    // The bare cast on the line above smart-casts target, which is why binding can
                    // be reached here without another cast.
                    val view = target.binding.rvList
                    // hasFocus is also true when a child of the list holds focus, so clearFocus
                    // here also releases a focused item view.
                    if (view.hasFocus())
                        view.clearFocus()
                }
            }
            else -> {
                //根据软键盘高度，调整底部的内边距
                val view = (target as CustomConversationSettingActivity)
                // Every code other than 25 and 26 applies the same padding rule as code 25 to
                // llPlayerContainer, but it does not clear focus on close.
                val v2 = view.binding.llPlayerContainer
                v2.setPaddingRelative(
                    v2.paddingStart,
                    v2.paddingTop,
                    v2.paddingEnd,
                    if (height == 0)
                        v2.resources.getDimensionPixelSize(R.dimen.spacing_60)
                    else height
                )
            }
        }
    }

    /**
     * Every branch casts output to ActivityResult and ignores results other than RESULT_OK.
     */
    override fun onActivityResult(output: Any?) {
        when(IInterface){
            24 -> {
                val activityResult = output as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // The chosen voice comes from the "selectedVoiceId" extra; a missing Intent or
                    // a missing extra gives null, and then nothing is changed.
                    val result =
                        activityResult.data?.getStringExtra("selectedVoiceId")
                    val fragment = target as ChatSettingDialogFragment
                    val viewModel = fragment.viewModel
                    if (result != null) {
                        // apply changes the in-memory settings at once and returns the view model,
                        // so the cache-delete job is launched afterwards with the same id. Only
                        // options whose voiceNameId equals the result end up with isSelect true.
                        viewModel.apply {
                            talkSetting?.voiceNameId = result
                            talkSettingOptions?.forEach { setting ->
                                setting.isSelect = (setting.voiceNameId == result)
                            }
                        }.launchInViewModelScope { DeleteVoiceCacheJob(viewModel, result).run() }
                        // The dialog is repopulated right after launching the job, from the state
                        // already updated above, without waiting for the job to finish.
                        fragment.populateSettings()
                    }
                }
            }
            // Code 28 follows the same pattern for the custom-read settings dialog: mark the voice
            // selected, save it in the view model scope, then refresh.
            28 -> {
                val activityResult = output as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val sVoiceName =
                        activityResult.data?.getStringExtra("selectedVoiceId")
                    val voiceName = sVoiceName
                    val fragment = target as CustomReadSettingDialogFragment
                    val viewModel = fragment.viewModel
                    if (voiceName != null) {
                        viewModel.apply {
                            getSettings().setVoiceSelected(voiceName)
                        }.launchInViewModelScope {
                            SaveVoiceNameLambda(
                                viewModel,
                                voiceName
                            )()
                        }
                        // refreshSettings runs after the save has been launched, not after it has
                        // finished.
                        fragment.refreshSettings()
                    }
                }
            }
            else -> {
                // For any other code the returned Intent is not read; an OK result only starts
                // selectVoiceSuspend on the CustomReadHearActivity view model.
                val activityResult = output as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val viewModel = (target as CustomReadHearActivity).viewModel
                    viewModel.launchInViewModelScope { viewModel.selectVoiceSuspend() }
                }
            }
        }
    }

    /**
     * The view type is the ordinal of the ChatMode that matches the message subclass, so
     * reordering the ChatMode constants changes these numbers.
     */
    override fun onItemViewType(position: Int, list: List<ChatMessage>): Int {
        target as ChatMessageAdapter
        return when(list[position]){
            is ChatMessage.User ->  ChatMode.USER.ordinal
            is ChatMessage.AI -> ChatMode.AI.ordinal
            is ChatMessage.Help -> ChatMode.HELP.ordinal
        }
    }

}
