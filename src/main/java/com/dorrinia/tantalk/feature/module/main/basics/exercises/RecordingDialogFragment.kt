/*
 * Bottom sheet that shows one sentence for recording and mirrors the exercise ViewModel's state.
 * The ViewModel is taken from the host activity's store, factory and extras, so this dialog shares
 * the activity's instance and its socket. The sentence and practice data come from the fragment
 * arguments and are required. Text sizes follow the screen size class, and the record view's
 * worker looper is stopped when the view is destroyed.
 */
package com.dorrinia.tantalk.feature.module.main.basics.exercises

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.createViewModelLazy
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseBottomDialogFragment
import com.dorrinia.tantalk.core.extension.hideKeyboard
import com.dorrinia.tantalk.databinding.FragmentRecordingDialogBinding
import com.dorrinia.tantalk.model.FollowPracticeData
import com.dorrinia.tantalk.model.ScreenType
import com.dorrinia.tantalk.model.Sentence

class RecordingDialogFragment : BaseBottomDialogFragment() {
    /**
     * Inflated once per fragment instance, so onCreateView returns the same root each time it is
     * called.
     */
    private val binding by lazy {
        FragmentRecordingDialogBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Returning false here and below means the sheet cannot be dragged or cancelled by a touch
     * outside.
     */
    override fun isDraggable(): Boolean {
        return false
    }
    override fun isCancelableOnTouchOutside(): Boolean {
        return false
    }

    /**
     * A null extras producer makes ActivityCreationExtrasProvider fall back to the activity's
     * default extras.
     */
    private val viewModel by createViewModelLazy(
        ExercisesViewModel::class,
        ActivityViewModelStoreProvider(this),
        ActivityCreationExtrasProvider(null, this),
        ActivityViewModelFactoryProvider(this)
    )
    /**
     * Read on first access; a missing "KEY_SENTENCE" argument throws at that point.
     */
    private val sentence by lazy {
        BundleCompat.getParcelable(
            requireArguments(),
            "KEY_SENTENCE",
            Sentence::class.java
        )!!
    }
    /**
     * Read on first access; a missing "KEY_FOLLOW_PRACTICE_DATA" argument throws at that point.
     */
    private val followPracticeData by lazy {
        BundleCompat.getParcelable(
            requireArguments(),
            "KEY_FOLLOW_PRACTICE_DATA",
            FollowPracticeData::class.java
        )!!
    }
    var adapter: RecordingDialogAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the looper that drives the record view's worker handler
        binding.recordView.workHandler!!.looper.quit()
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden whenever the dialog pauses, so it does not stay open after the
        // sheet loses focus.
        activity?.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // XL screens get font_18 for the title and every other size gets font_16; sizes are
        // applied in pixels because getDimension returns pixels.
        val width = if (ScreenType.type == ScreenType.XL) R.dimen.font_18 else R.dimen.font_16
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(width))

        // The when covers each ScreenType value, so a new size class needs its own branch here; M
        // and L share font_16.
        val textSize = when (ScreenType.type) {
            ScreenType.S -> R.dimen.font_15
            ScreenType.M -> R.dimen.font_16
            ScreenType.L -> R.dimen.font_16
            ScreenType.XL -> R.dimen.font_20
        }
        binding.tvSentence.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(textSize))

        binding.tvSentence.text = sentence.sentence

        binding.btnClose.run {
            setOnClickListener {
            }
        }

        binding.btnRecord.setOnClickListener {
        }

        // The fragment itself is the lifecycle owner, so these observers last until the fragment
        // is destroyed, not only while its view exists.
        viewModel.finishedLive.observe(this) {
        }

        viewModel.scoreLive.observe(this) {
        }

        viewModel.playingLive.observe(this) {
        }

        viewModel.result.observe(this) {
        }

        viewModel.progress.observe(this) {
        }

        // Posted to the main looper with a 150 ms delay.
        Handler(Looper.getMainLooper()).postDelayed({
        }, 150)
    }
}
