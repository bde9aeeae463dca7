// First-commit text of ListenerAdapter.kt that the build no longer uses, moved here verbatim and kept out
// of the build: library-internal branches nothing in the app reaches, view-binding code the minifier
// inlined (the binding classes do that work now) and calls since rewritten to names that exist.
// Line numbers are the first commit's.

// from line 9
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

// from line 59
import com.blankj.utilcode.util.i_2
import com.google.common.util.concurrent.a0_2
import com.google.common.util.concurrent.r_2

// from line 64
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

// from line 77
    h3.a_2<ChatMessage>,
    ActivityResultCallback<Any?>, i_2{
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

// from line 104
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

// from line 225
                                voiceName,
                                null
                            )
                        )
                        fragment.refreshViews()

// from line 261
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
