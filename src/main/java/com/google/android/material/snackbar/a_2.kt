/*
 * A single View.OnClickListener class, a_2, serves clicks on many screens. Each instance carries a
 * target, an argument and an integer action code, and onClick uses the code to pick one branch,
 * which casts target and argument to the types it expects. Branches forward to adapter listeners
 * or callbacks, update row state and notify the adapter, write selections into AppSettings before
 * opening an activity, or start view-model work through BaseUtils.launch. An instance keeps
 * nothing else, so each click reads the target's fields as they are at that moment.
 */
package com.google.android.material.snackbar

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.aicall.SwitchListener
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.k_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.chip.Chip
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.core.widget.VoiceControllerView
import com.dorrinia.tantalk.core.widget.dialog.AgreementDialog
import com.dorrinia.tantalk.core.widget.dialog.InputDialog
import com.dorrinia.tantalk.databinding.DialogCaptchaBinding
import com.dorrinia.tantalk.databinding.DialogInputBinding
import com.dorrinia.tantalk.databinding.ItemHearSentenceBinding
import com.dorrinia.tantalk.databinding.MyCorrectionsPlaceHolderBinding
import com.dorrinia.tantalk.feature.module.dict.editdict.EditDictAdapter
import com.dorrinia.tantalk.feature.module.dict.editdict.SaveDictionaryOrderCoroutine
import com.dorrinia.tantalk.feature.module.main.CloseBannerCoroutine
import com.dorrinia.tantalk.feature.module.main.MainActivity
import com.dorrinia.tantalk.feature.module.main.basics.glossary.GlossaryActivity
import com.dorrinia.tantalk.feature.module.main.basics.glossary.GlossaryFragment
import com.dorrinia.tantalk.feature.module.main.basics.glossary.PlayPhoneticAudioCoroutine
import com.dorrinia.tantalk.feature.module.main.basics.glossary.StateActionHandler
import com.dorrinia.tantalk.feature.module.main.basics.glossarylist.GlossaryListActivity
import com.dorrinia.tantalk.feature.module.main.basics.glossarylist.GlossaryListAdapter
import com.dorrinia.tantalk.feature.module.main.basics.ipa.IpaActivity
import com.dorrinia.tantalk.feature.module.main.basics.ipa.IpaPlaybackCallback
import com.dorrinia.tantalk.feature.module.main.basics.ipa.playAudioCoroutine
import com.dorrinia.tantalk.feature.module.main.basics.practicevocabularytype.PracticeVocTypeAdapter
import com.dorrinia.tantalk.feature.module.main.basics.practicevocabularytype.PracticeVocTypesActivity
import com.dorrinia.tantalk.feature.module.main.basics.slang.SlangActivity
import com.dorrinia.tantalk.feature.module.main.basics.slanglist.SlangListActivity
import com.dorrinia.tantalk.feature.module.main.basics.slanglist.SlangListAdapter
import com.dorrinia.tantalk.feature.module.main.basics.spoken.SpokenAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatMessage
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatMessageAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.MessageState
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.CustomReadHearActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.CustomReadHearAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.record.CorrectedAmReadingFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.record.CorrectedAmReadingsAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AmReadingDetailActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.ConfirmRecordCoroutine
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.LoadSentenceDateSuspend
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlaybackState
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AmReadingActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.ReadingData
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.TextTintAction
import com.dorrinia.tantalk.feature.module.main.freetrain.rtc.rating.RTCRatingActivity
import com.dorrinia.tantalk.model.CorrectedSentence
import com.dorrinia.tantalk.model.DailySentenceDetail
import com.dorrinia.tantalk.model.FetchGlossaryResult
import com.dorrinia.tantalk.model.FetchSlangResult
import com.dorrinia.tantalk.model.FetchSystemConfigResponse
import com.dorrinia.tantalk.model.HearSentenceUiModel
import com.dorrinia.tantalk.model.JSNavButton
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.MorningReadRecord
import com.dorrinia.tantalk.model.PracticeType
import com.dorrinia.tantalk.model.SectionItem
import com.dorrinia.tantalk.model.VocabularyType
import ui.dialog.DialogBuilder
import app.customread.DispatchLambda
import intents.IntentFactory
import app.collections.o0_2
import kotlin.math.max
import kotlinx.coroutines.launch
import org.slf4j.helpers.f_2
import app.settings.AppSettings

/**
 * Shared click listener: [action] selects which handler runs with [target] and [argument].
 */
class a_2 : View.OnClickListener {

    /**
     * Set once at construction and read only by onClick. Their runtime types must match what the
     * branch for action expects, otherwise the casts in onClick throw ClassCastException on the
     * first click.
     */
    val target: Any?
    val argument: Any?
    val action: Int

    /**
     * Fixes action to 11, so a click on this instance always reaches the user-message branch with
     * the adapter as target and arg as argument.
     */
    constructor(adapter: ChatMessageAdapter, viewHolder: Int, arg: ChatMessage.User) {
        target = adapter
        argument = arg
        action = 11
    }


    /**
     * General form with no checks. The caller chooses a code and supplies the target and argument
     * that the matching branch casts to. For example, action 7 needs a PracticeVocTypeAdapter and
     * a VocabularyType.
     */
    constructor(target: Any?, argument: Any?, action: Int) {
        this.action = action
        this.target = target
        this.argument = argument
    }

    /**
     * Each branch starts with `target as X`. After that statement Kotlin smart-casts target for
     * the rest of the branch, so later lines use X's members directly. A code with no branch of
     * its own, such as 0 or 23, falls through to the input-dialog branch at the end.
     */
    override fun onClick(vp: View) {
        val id : String
        when (action) {
            // Sends the nav button's id string to the SwitchListener's callJs.
            1 -> {
                target as SwitchListener
                argument as JSNavButton
                id = argument.id
                target.callJs(id)
            }

            // Actions 10 to 12 only forward to the adapter's listener. When no listener is set,
            // the safe call turns the click into a no-op.
            10 -> {
                target as ChatMessageAdapter
                target.listener?.onHelpClick(argument as ChatMessage.Help)
            }

            11 -> {
                target as ChatMessageAdapter
                target.listener?.onUserMessageClick(argument as ChatMessage.User)
            }

            12 -> {
                target as ChatMessageAdapter
                // Only the failure's errorCode is passed on, not the whole Failed state.
                target.listener?.onFailedClick((argument as MessageState.Failed).errorCode)
            }

            // The reveal happens once. After isShowing becomes true, later clicks on the same
            // model skip the block, and nothing here hides the original text again.
            13 -> {
                target as HearSentenceUiModel
                if (!target.isShowing) {
                    target.isShowing = true
                    argument as ItemHearSentenceBinding
                    argument.tvOriginal.visibility = View.VISIBLE
                    argument.tvClickToShowOriginal.visibility = View.GONE
                }
            }

            // Nothing happens unless an item click listener is set and the activity reports it is
            // ready to proceed.
            14 -> {
                target as CustomReadHearAdapter
                if (target.getOnItemClickListener() != null) {
                    val index = (argument as CustomReadHearAdapter.VH).absoluteAdapterPosition
                    val activity: CustomReadHearActivity = target.context as CustomReadHearActivity
                    if (activity.isReadyToProceed()) {
                        val rv_next_content: RecyclerView = target.recyclerView
                        (rv_next_content.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(max(index - 1, 0), 0)
                        activity.seekToSentence(index)
                        // Playback resumes only when a controller exists and is paused. With no
                        // controller, isPlaying == false is false, so play is not reached.
                        if (activity.mediaController?.isPlaying == false) {
                            activity.mediaController?.play()
                        }
                    }
                }
            }
            // Toggles one dictionary's visibility and then saves the whole list. The last visible
            // dictionary cannot be hidden: with only one visible, clicking it goes to the
            // label_select_at_least_1_dictionary branch, while clicking a hidden one still makes
            // it visible.
            2 ->{
                target as EditDictAdapter
                val listener = target.listener

                if(listener != null){
                    val index =  (argument as EditDictAdapter.VH).absoluteAdapterPosition
                    val activity = listener.activity
                    val dictionary = activity.adapter.items[index]
                    val visibleList = activity.adapter.items.filter { it.visible }
                    if (dictionary.visible && visibleList.size == 1) {
                        f_2.q(activity, activity.getString(R.string.label_select_at_least_1_dictionary))
                    } else {
                        // Replaces the row with a copy that has visible flipped. The items list is
                        // read again afterwards, so the list handed to
                        // SaveDictionaryOrderCoroutine already holds the new value.
                        activity.adapter[index] = dictionary.copy(visible = !dictionary.visible)
                        val model = activity.dictViewModel
                        val dictionaries = activity.adapter.items
                        BaseUtils.launch(model, SaveDictionaryOrderCoroutine(dictionaries, model, null))
                    }
                }
            }
            3->{
                target as MainActivity
                // The banner is hidden at once, before the close request to the view model is
                // launched with the banner's flag.
                target.binding.bannerNotification.bannerContainer.visibility = View.GONE
                val model = target.mainViewModel
                val flag = (argument as FetchSystemConfigResponse.BannerNotificationInfo).flag
                BaseUtils.launch(model, CloseBannerCoroutine(model, flag, null))

            }
            4 ->{
                target as GlossaryFragment
                val width = target.binding.scrollView.width
                argument as Chip
                // Centres the chip in the scroll view. For a chip with left 300 and width 100 in a
                // view 400 wide, the scroll x is 300 + 50 - 200 = 150.
                target.binding.scrollView.smoothScrollTo(argument.left+argument.width/2 - width /2 ,0)
                // The chip's index among binding.e's children is used into splitPhonetics, so the
                // children must be in the same order as that list.
                val index = target.binding.e.children.indexOf(argument)
                val viewModel = target.viewModel
                val activity = target.activity as? AppCompatActivity
                if (activity != null) {
                    val phonetic = target.splitPhonetics[index]
                    // The chip's view id, as a string, is the key passed to the phonetic playback;
                    // playback only starts while the fragment is attached to an AppCompatActivity.
                    val key = argument.id.toString()
                    BaseUtils.launch(viewModel) { PlayPhoneticAudioCoroutine(viewModel, activity, phonetic, key, StateActionHandler(target, 0))() }
                }

            }
            // The vocabulary type id, the current glossary list and the selected item are written
            // to AppSettings before GlossaryActivity is started. The `!!` throws if the type has
            // no typeId. The glossary data is stored only when the load status is Success, with
            // wordsNum from that result and the adapter's items.
            5 ->{
                target as GlossaryListAdapter
                val listener = target.clickListener
                if(listener != null){
                    val glossary = argument as FetchGlossaryResult.Glossary
                    listener.activity.let { activity ->
                        AppSettings.getInstance().vocabularyTypeId = (activity.vocabularyType as VocabularyType).typeId!!
                        (activity.viewModel.status.value as? LoadStatus.Success<*>)?.let { load ->
                            AppSettings.getInstance().setGlossaryData(FetchGlossaryResult((load.data as FetchGlossaryResult).wordsNum, target.items))
                        }
                        AppSettings.getInstance()._selectedGlossaryItem = o0_2.q(glossary)
                        activity.startActivity(Intent(activity, GlossaryActivity::class.java))
                    }
                }
            }
            6 ->{
                target as IpaActivity
                val model = target.viewModel
                val url = (argument as SectionItem).phoneticSoundUrl
                // The same sound URL is passed in both URL positions of playAudioCoroutine.
                BaseUtils.launch(model) { model.playAudioCoroutine(target, url, url, IpaPlaybackCallback(target)) }
            }
            7 ->{
                target as PracticeVocTypeAdapter
                // Forwards the clicked type to the adapter's itemCallback when one is set.
                target.itemCallback?.invoke(argument as VocabularyType)
            }
            // Unlike the glossary branch, nothing is written and no activity starts unless the
            // slang load status is Success. If the activity has no typeId, the `?: return` leaves
            // onClick before any AppSettings field changes.
            8->{

                target as SlangListAdapter
                val listener = target.flipListener
                if(listener != null){
                    argument as FetchSlangResult.Slang
                    val slang = argument
                    listener.activity.let { activity ->
                       ( activity.slangViewModel.loadStatus.value as? LoadStatus.Success<*>)?.let {
                           AppSettings.getInstance().vocabularyTypeId = activity.vocabularyTypeLazy?.typeId?:return
                           val data = it.data as FetchSlangResult
                           AppSettings.getInstance().setSlangData(FetchSlangResult(data.wordsNum, data.finishedWordsNum, target.items))
                           AppSettings.getInstance()._selectedSlangItem = o0_2.q(slang)
                           activity.startActivity(Intent(activity, SlangActivity::class.java))
                       }

                    }
                }
            }
            9 -> {
                target as SpokenAdapter
                val index = (argument as SpokenAdapter.ItemVH).absoluteAdapterPosition
                // The old position is read before it is overwritten, so both the old and the new
                // row are rebound. Passing Unit as the payload asks for a partial rebind. Clicking
                // the focused row again notifies that one row twice.
                val old = target.focusedPosition
                target.focusedPosition = index
                target.notifyItemChanged(old, Unit)
                target.notifyItemChanged(target.focusedPosition, Unit)
                val listener = target.listener
                if (listener != null) {
                    // A new focused row stops the sentence playing in the old one.
                    listener.fragment.stopPlayback()
                }
            }
            15-> {
                // Same as the adapter's own row click: the fragment's callback opens the detail.
                target as CorrectedAmReadingsAdapter
                target.itemCallback?.onItemClick(argument as CorrectedSentence)
            }

            16 -> {
                // Same as the adapter's own play icon: the fragment's callback plays, pauses or
                // switches rows by the row's playback state.
                target as CorrectedAmReadingsAdapter
                val vh = (argument as CorrectedAmReadingsAdapter.VH)
                target.itemCallback?.onPlayClick(vh.absoluteAdapterPosition)
            }
        //===================朗读详情
            17 -> {
                // Any earlier sentence load is cancelled before the new job is stored in loadJob.
                // Quick clicks on different records therefore leave only the latest load running.
                target as AmReadingDetailActivity
                val model = target.viewModel
                val sentenceId = (argument as MorningReadRecord).record.sentenceId
                model.loadJob?.cancel()
                model.loadJob = BaseUtils.launch(model, LoadSentenceDateSuspend(model, sentenceId, null))
            }

            18 -> {
                target as AmReadingDetailActivity
                val model = target.viewModel
                // The record id comes from the activity's recordResult, not from the argument. The
                // argument is only the placeholder binding handed to DispatchLambda with code 9.
                val recordId = target.recordResult.record.id
                val onResult = DispatchLambda(argument as MyCorrectionsPlaceHolderBinding, target, 9)
                // The coroutine's result is forwarded unchanged to the DispatchLambda.
                BaseUtils.launch(model, ConfirmRecordCoroutine(model, recordId, { onResult(it) }, null))
            }
            19 -> {
                target as AmReadingActivity
                // The flag is set before playback starts, so it is already true when
                // playback runs.
                target.hasLoadedData = true
                // TextTintAction gets 1 here and 0 in the next branch. The explanation audio is
                // taken from the ReadingData's daily sentence detail.
                target.readingViewModel.playAudio(target,TextTintAction(target,1),(argument as ReadingData).dailySentenceDetail.sentence.explanationAudio)
            }
            20 -> {
                target as AmReadingActivity
                target.hasLoadedData = true
                // Same as the branch above, but the argument is the DailySentenceDetail itself and
                // the tint action gets 0.
                target.readingViewModel.playAudio(target,TextTintAction(target,0),(argument as DailySentenceDetail).sentence.explanationAudio)
            }
            21 -> {
                target as RTCRatingActivity
                // The star click is applied first, so updateSubmitEnabled sees the new rating.
                target.interactionExperienceRatingHolder.onStarClick(argument as View)
                target.updateSubmitEnabled()
            }
            22 -> {
                // The voice controller's callback runs only while the target view is enabled; a
                // null onClick makes the click a no-op.
                if ((target as View).isEnabled) {
                    (argument as VoiceControllerView).onClick?.invoke()
                }
            }
            24 -> {
                // The optional callback runs first. The AgreementDialog is dismissed afterwards in
                // every case, even when no callback was given.
                if (target != null) {
                    (target as (() -> Unit)?)?.invoke()
                }
                ((argument as DialogBuilder).dialog as AgreementDialog?)?.dismiss()
            }
            25 -> {
                // The captcha binding is taken from the argument's c, and the typed text is passed
                // to the target callback as a String.
                argument as k_2

                (target as ((String) -> Unit)).invoke((argument.c as DialogCaptchaBinding).etCaptcha.text.toString())
            }
            else -> {
                // Also reached by any action code without a branch. The callback receives the
                // dialog taken from d_2 and the input text, read after the keyboard is hidden.
                target as k_2
                val binding = target.c as DialogInputBinding
                // Focus is cleared before KeyboardUtils.hideSoftInput is given the field, and the text is read after
                // both calls.
                binding.etInput.clearFocus()

                KeyboardUtils.hideSoftInput(binding.etInput)
                (argument as ((InputDialog, String) -> Unit)).invoke(target.d_2 as InputDialog, binding.etInput.text.toString())

            }
        }

    }
}
