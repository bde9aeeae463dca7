package app.aicall

import android.app.Activity
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.media3.common.FlagSet
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.container.ReorderingSeiMessageQueue
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.BasePreloadManager
import androidx.media3.exoplayer.source.preload.PreloadException
import androidx.media3.exoplayer.source.preload.PreloadManagerListener
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor
import androidx.media3.extractor.ts.SeiReader
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.common.collect.w2_2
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
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.SelectVoiceSuspend
import app.util.MiscUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.google.common.util.concurrent.a0_2
import com.google.common.util.concurrent.r_2

class ListenerAdapter(val target: Any?, val IInterface: Int) :
    Interpolator,
    InputConnectionCompat.OnCommitContentListener,
    ListenerSet.IterationFinishedEvent<Any?>,
    r_2<Any?, Any?>,
    ListenerSet.Event<Any?>,
    DefaultTrackSelector.TrackInfo.Factory<Nothing>,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    BinarySearchSeeker.SeekTimestampConverter,
    Consumer<Any?>,
    ReorderingSeiMessageQueue.SeiConsumer,
    AccessibilityViewCommand,
    CanvasCompat.CanvasOperation,
    TabLayoutMediator.TabConfigurationStrategy,
    BaseMultiItemAdapter.OnItemViewTypeListener<ChatMessage>,
    ActivityResultCallback<Any?>, KeyboardUtils.OnSoftInputChangedListener {
    /**
     * IInterface selects which target type and callback are used in every multi-branch method, and
     * target must match that code or the cast throws ClassCastException.
     */
    override fun consume(presentationTimeUs: Long, seiBuffer: ParsableByteArray) {
        SeiReader.a(target as SeiReader, presentationTimeUs, seiBuffer)
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return BottomSheetDragHandleView.a(target as BottomSheetDragHandleView?, view, arguments)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Code 20 reads titles from the Spelling pager, and any other code reads them from
        // SpokenActivity; position must be within that list.
        when(IInterface){
            20 -> {
                tab.text = (target as SpellingActivity).pagerAdapter.items.map { it.title }.toList()[position]
            }
            else -> {
                tab.text = (target as SpokenActivity).tabTitles[position]
            }
        }
    }

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        return RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory?, definition)
    }

    override fun create(rendererIndex: Int, trackGroup: TrackGroup, formatSupports: IntArray): List<Nothing> {
        return DefaultTrackSelector.b(
            target as DefaultTrackSelector.Parameters,
            rendererIndex,
            trackGroup,
            formatSupports
        ) as List<Nothing>
    }

    override fun accept(value: Any?) {
        when (IInterface) {
            // Code 10 forwards to the SubtitleExtractor, and any other code adds the cue to the
            // w2_2 collection.
            10 -> SubtitleExtractor.a(target as SubtitleExtractor, value as CuesWithTiming)
            else -> (target as w2_2<CuesWithTiming>).d(value as CuesWithTiming)
        }
    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        return InputConnectionCompat.a(target as View?, inputContentInfo, flags, opts)
    }

    /**
     * Height is the soft keyboard height in px, and 0 means the keyboard is hidden.
     */
    override fun onSoftInputChanged(height: Int) {
        when(IInterface){
            25 -> {
                //根据软键盘高度，调整底部的内边距
                val fragment = target as CustomConversationFragment
                // Once the keyboard closes, focus is cleared from the whole tree so no field keeps
                // the caret.
                if (height == 0) {
                    val view = fragment.binding.root
                    MiscUtils.clearFocusRecursive(view)
                }
                val view = fragment.binding.bottomContainer
                // The bottom padding follows the keyboard height so content stays above it, and it
                // falls back to spacing_60 when the keyboard is hidden.
                view.setPaddingRelative(
                    view.paddingStart,
                    view.paddingTop,
                    view.paddingEnd,
                    if (height == 0)
                        view.resources.getDimensionPixelSize(R.dimen.spacing_60)
                    else height
                )
                }

            // Code 26 only clears the list's focus when the keyboard hides and changes no padding.
            26 -> {
                if (height == 0) {
                    (target as CustomConversationListActivity)
                    val view = target.binding.rvItems
                    if (view.hasFocus())
                        view.clearFocus()
                }
            }
            else -> {
                //根据软键盘高度，调整底部的内边距
                val view = (target as CustomConversationSettingActivity)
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

    override fun onActivityResult(output: Any?) {
        when(IInterface){
            // Code 24 applies the chosen voice to the chat settings, marks only the matching
            // option as selected, launches the cache-delete job, then redraws. A missing extra or
            // a non-OK result leaves everything untouched.
            24 -> {
                val activityResult = output as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val result =
                        activityResult.getData()?.getStringExtra("selectedVoiceId")
                    val fragment = target as ChatSettingDialogFragment
                    val viewModel = fragment.viewModel
                    if (result != null) {
                        viewModel.apply {
                            talkSetting?.voiceNameId = result
                            talkSettingOptions.forEach { setting ->
                                setting.select = (setting.voiceNameId == result)
                            }
                        }.launchInViewModelScope(DeleteVoiceCacheJob(viewModel, result, null))
                        fragment.refreshViews()
                    }
                }
            }
            // Code 28 saves the picked voice name to the custom-read settings and refreshes the
            // dialog.
            28 -> {
                val activityResult = output as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val sVoiceName =
                        activityResult.getData()?.getStringExtra("selectedVoiceId")
                    val voiceName = sVoiceName
                    val fragment = target as CustomReadSettingDialogFragment
                    val viewModel = fragment.viewModel
                    if (voiceName != null) {
                        viewModel.apply {
                            customReadSettings.voiceSelected = voiceName
                        }.launchInViewModelScope(
                            SaveVoiceNameLambda(
                                viewModel,
                                voiceName,
                                null
                            )
                        )
                        fragment.refreshViews()
                    }
                }
            }
            else -> {
                // Any other code reloads the voice selection on CustomReadHearActivity after an OK
                // result, without reading any extra.
                val activityResult = output as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val viewModel = (target as CustomReadHearActivity).viewModel
                    viewModel.launchInViewModelScope(SelectVoiceSuspend(viewModel, null))
                }
            }
        }
    }

    /**
     * The ordinal of ChatMode is used as the view type, so reordering the enum changes the
     * view-type ids.
     */
    override fun onItemViewType(position: Int, list: List<ChatMessage>): Int {
        target as ChatMessageAdapter
        return when(list[position]){
            is ChatMessage.User ->  ChatMode.USER.ordinal
            is ChatMessage.AI -> ChatMode.AI.ordinal
            is ChatMessage.Help -> ChatMode.HELP.ordinal
        }
    }

    override fun apply(input: Any?): a0_2<Any?> {
        return SimpleBasePlayer.r(target as a0_2<Any?>, input)
    }

    override fun getInterpolation(fraction: Float): Float {
        return Transition.d(target as String, fraction)
    }

    override fun run(canvas: Canvas) {
        when(IInterface){
            // Code 15 clips the canvas for MaskableFrameLayout, and any other code draws for
            // NavigationView.
            15 -> MaskableFrameLayout.b(target as MaskableFrameLayout?, canvas)
             else -> NavigationView.a(target as NavigationView, canvas)
        }

    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
       return (target as FlacStreamMetadata).getSampleNumber(timeUs)
    }

    override fun invoke(listener: Any?) {
        when (IInterface) {
            // Code 5 reports a preload completion for the MediaSource, and any other code reports
            // the PreloadException as an error.
            5 -> BasePreloadManager.e(target as MediaSource, listener as PreloadManagerListener)
            else -> BasePreloadManager.d(target as PreloadException, listener as PreloadManagerListener)
        }
    }

    override fun invoke(listener: Any?, flags: FlagSet) {
        SimpleBasePlayer.s(target as SimpleBasePlayer, listener as Player.Listener, flags)
    }

}
