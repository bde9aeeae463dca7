/*
 * Shows one slang entry as a two-sided card that flips between a front (word, literal translation,
 * star row, cover image) and a back (meaning, free translation, source, star row, sentence list).
 * The entry comes from the "KEY_SLANG" argument and is re-read on every access. Text sizes,
 * margins and button sizes are chosen from ScreenType.type, and XL gets the larger value.
 * onViewCreated calls bindSlang once, then routes taps to flipCard and touches on p to a gesture
 * detector. flipCard and onPause both stop the shared AudioPlayerManager playback, and a
 * successful read-along return starts a delayed reward animation.
 */
package com.dorrinia.tantalk.feature.module.main.basics.slang

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import app.aicall.SwitchListener
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.media.AudioPlayerManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.settings.AppSettings
import com.google.android.material.button.MaterialButton
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.FragmentSlangBinding
import com.dorrinia.tantalk.feature.module.main.basics.readalong.ReadAlongActivity
import com.dorrinia.tantalk.model.FetchSlangResult
import com.dorrinia.tantalk.model.ReadAlongData
import com.dorrinia.tantalk.model.ScreenType
import com.dorrinia.tantalk.model.Sentence
import app.collections.o0_2

class SlangFragment : Fragment() {

    /**
     * Scoped to the hosting activity, so every SlangFragment in that activity shares one instance.
     */
    val viewModel: SlangViewModel by activityViewModels()

    /**
     * Nothing is cached, so each access reads the parcelable again. requireArguments throws if
     * there are no arguments, and the !! throws if "KEY_SLANG" is absent or of another type.
     */
    private val slang: FetchSlangResult.Slang
        get() = BundleCompat.getParcelable(requireArguments(), "KEY_SLANG", FetchSlangResult.Slang::class.java)!!

    /**
     * Holds the current face. bindSlang reads it for the initial alpha and rotation,
     * updateClickHint reads it for the hint text, and flipCard toggles it.
     */
    var showingFront = true
    /**
     * Both animators are lazy, so they are inflated on the first flip rather than at construction,
     * when attachedContext is still null.
     */
    val frontAnimator by lazy { AnimatorInflater.loadAnimator(attachedContext, R.animator.card_flip_right_in) as AnimatorSet }
    val backAnimator by lazy { AnimatorInflater.loadAnimator(attachedContext, R.animator.card_flip_right_out) as AnimatorSet }
    /**
     * Built once per fragment instance and reused, so onCreateView returns the same root each time
     * it is called.
     */
    val binding by lazy { FragmentSlangBinding.inflate(layoutInflater) }
    /**
     * Set in onAttach and cleared in onDetach. The many ?. calls on it skip sizing and drawable
     * work whenever the fragment is not attached.
     */
    private var attachedContext: Context? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }

    override fun onDetach() {
        super.onDetach()
        attachedContext = null
    }

    /**
     * Ignores inflater and container and returns the lazily built binding root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 绘制卡片
        bindSlang()
        val gestureDetector = GestureDetector(
            binding.p.context,
            SlangGestureListener(this)
        )
        // The lambda returns the detector's result, so events the gesture listener consumes are
        // reported as handled to p.
        binding.p.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
        binding.m.setOnClickListener { openReadAlong() }
        // Tapping either face, or any of several other views, flips the card. flipCard ignores
        // taps while a flip is still animating.
        binding.g.setOnClickListener { flipCard() }
        binding.clBack.setOnClickListener { flipCard() }
        binding.clFront.setOnClickListener { flipCard() }
        binding.e.setOnClickListener { flipCard() }
        binding.d.setOnClickListener { flipCard() }
        binding.c.setOnClickListener { flipCard() }
    }

    private fun bindSlang() {
        // Camera distance is the density times 10000, so a density of 2.0 gives 20000 for both
        // faces. A far camera keeps the Y rotation from stretching the card toward the viewer.
        val cardRotationDistance = 10000
        if (attachedContext != null) {
            val scale = resources.displayMetrics.density * cardRotationDistance
            binding.clFront.cameraDistance = scale
            binding.clBack.cameraDistance = scale
        }

        val backName = when (ScreenType.type) {
            ScreenType.XL -> R.dimen.spacing_24
            else -> R.dimen.spacing_16
        }
        // The front gets the same padding on every side. The back uses a spacing_4 top padding,
        // and b's top padding is margin minus headMargin, so with 16 and 4 px b gets 12 px and the
        // back's total top inset is 16 again.
        attachedContext?.resources?.getDimensionPixelSize(backName)?.also { margin ->
            binding.clFront.setPadding(margin, margin, margin, margin)
            attachedContext?.resources?.getDimensionPixelSize(R.dimen.spacing_4)?.let { headMargin ->
                binding.clBack.setPadding(margin, headMargin, margin, margin)
                binding.b.setPadding(binding.b.paddingStart, margin - headMargin, binding.b.paddingEnd, binding.b.paddingBottom)
            }
        }
        // 初始面向
        binding.clFront.alpha = if (showingFront) 1f else 0f
        // The hidden face starts transparent and turned 180°, and the visible face starts opaque
        // at 0°. The flip animators rotate between these two states.
        binding.clFront.rotationY = if (showingFront) 0f else 180f
        binding.clBack.alpha = if (showingFront) 0f else 1f
        binding.clBack.rotationY = if (showingFront) 180f else 0f

        // 绘制评分星星
        fillStars(binding.llFrontStars)

        // 封面图
        attachedContext?.let { context ->
            com.bumptech.glide.Glide.with(context).load(slang.backgroundUrl).placeholder(R.drawable.practice_vocabulary_image_place_holder).into(binding.l)
            // Only XL and L screens cap the cover image width at spacing_420. Other sizes keep the
            // width the layout gives them.
            if (ScreenType.type == ScreenType.XL || ScreenType.type == ScreenType.L) {
                val layoutParams = binding.l.layoutParams as ConstraintLayout.LayoutParams
                this@SlangFragment.context?.resources?.getDimensionPixelSize(R.dimen.spacing_420)?.let { maxWidth ->
                    layoutParams.matchConstraintMaxWidth = maxWidth
                    binding.l.layoutParams = layoutParams
                }
            }
        }

        // 大词、释义
        val frontWordName = when (ScreenType.type) {
            ScreenType.XL -> R.dimen.spacing_72
            else -> R.dimen.spacing_32
        }
        // Only the left and right margins of y change here. The top and bottom margins are copied
        // from the existing params.
        attachedContext?.resources?.getDimensionPixelSize(frontWordName)?.also { margin ->
            val layoutParams = binding.y.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(margin, layoutParams.topMargin, margin, layoutParams.bottomMargin)
        }
        val frontWordSize = when (ScreenType.type) {
            ScreenType.XL -> R.dimen.font_28
            else -> R.dimen.font_24
        }
        // getDimension returns pixels, which is why every setTextSize call in this class passes
        // COMPLEX_UNIT_PX.
        attachedContext?.resources?.getDimension(frontWordSize)?.also { size ->
            binding.y.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        }
        binding.y.text = slang.word
        val frontTranslationName = when (ScreenType.type) {
            ScreenType.XL -> R.dimen.spacing_72
            else -> R.dimen.spacing_32
        }
        attachedContext?.resources?.getDimensionPixelSize(frontTranslationName)?.also { margin ->
            val layoutParams = binding.t.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(margin, layoutParams.topMargin, margin, layoutParams.bottomMargin)
        }
        val frontTranslationSize = when (ScreenType.type) {
            ScreenType.XL -> R.dimen.font_18
            else -> R.dimen.font_14
        }
        attachedContext?.resources?.getDimension(frontTranslationSize)?.also { size ->
            binding.t.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        }
        binding.t.text = slang.literalTranslation

        // 按钮字号和尺寸
        applyButtonSize(binding.d)
        applyButtonSize(binding.e)
        applyButtonSize(binding.c)
        applyMargins(binding.i)
        applyMargins(binding.j)

        // 各个布局字号
        val backSmallSize = when (ScreenType.type) {
            ScreenType.XL -> R.dimen.font_16
            else -> R.dimen.font_12
        }
        attachedContext?.resources?.getDimension(backSmallSize)?.also { size ->
            binding.s.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
            binding.w.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
            binding.q.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        }

        fillStars(binding.llBackStars)

        val backMeanSize = when (ScreenType.type) {
            ScreenType.XL -> R.dimen.font_20
            else -> R.dimen.font_18
        }
        // The meaning, free translation and source texts are set inside these size blocks, so they
        // are filled only while attachedContext is non-null. The word and literal translation
        // above are set either way.
        attachedContext?.resources?.getDimension(backMeanSize)?.also { size ->
            binding.u.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
            binding.u.text = slang.mean
        }
        val backTranslationSize = when (ScreenType.type) {
            ScreenType.XL -> R.dimen.font_16
            else -> R.dimen.font_14
        }
        attachedContext?.resources?.getDimension(backTranslationSize)?.also { size ->
            binding.r.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
            binding.r.text = slang.freeTranslation
        }
        val backSourceSize = when (ScreenType.type) {
            ScreenType.XL -> R.dimen.font_18
            else -> R.dimen.font_14
        }
        attachedContext?.resources?.getDimension(backSourceSize)?.also { size ->
            binding.v.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
            binding.v.text = slang.source
        }

        updateClickHint()
        // The adapter gets a mutable copy of sentenceList, so submitList can later replace its
        // contents without touching the parcel's list. The list view uses a vertical
        // LinearLayoutManager.
        val adapter = SlangSentenceAdapter(slang.sentenceList.toMutableList())
        // A tap plays the sentence (SwitchListener kind 18).
        adapter.setOnItemClickListener { a, view, position ->
            SwitchListener(adapter, this, 18).onItemClick(a, view, position)
        }
        binding.p.run {
            layoutManager = LinearLayoutManager(context)
            setAdapter(adapter)
        }
    }

    /**
     * Adds one star per sentence, chosen from that sentence's scoreInfo: null gives empty, not
     * full gives half, and full gives all. Sentences scored null, half and full show empty, half
     * and full. Old views are removed first, so repeated calls do not pile up stars, and an empty
     * list leaves the row empty.
     */
    private fun fillStars(layout: LinearLayout) {
        layout.removeAllViews()
        val margin = attachedContext?.resources?.getDimensionPixelSize(R.dimen.spacing_5) ?: 0
        slang.sentenceList.forEach { item ->
            val imageView = ImageView(context).also { layout.addView(it) }
            val layoutParams = imageView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(margin, 0, margin, 0)
            imageView.layoutParams = layoutParams
            val scoreInfo = item.scoreInfo
            val starRes = when {
                scoreInfo == null -> R.drawable.star_empty
                !scoreInfo.isFullStar -> R.drawable.star_half
                else -> R.drawable.star_all
            }
            imageView.setImageDrawable(
                attachedContext?.let { ContextCompat.getDrawable(it, starRes) }
            )
        }
    }

    /**
     * Sizes the hint from ScreenType and picks its text from showingFront: the front hint says to
     * tap to turn the card, and the back hint says to swipe between cards.
     */
    private fun updateClickHint() {
        val hintSize = when (ScreenType.type) {
            ScreenType.XL -> R.dimen.font_16
            else -> R.dimen.font_14
        }
        attachedContext?.resources?.getDimension(hintSize)?.also { size ->
            binding.x.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        }
        binding.x.text = if (showingFront) getString(R.string.label_click_slang_card_can_turn_over) else getString(R.string.label_swipe_left_and_right_to_switch_slang_card)
    }

    /**
     * Passes the entry id and a copy of its sentences through AppSettings._readAlong, set from
     * o0_2.q, rather than through Intent extras. Request code 100 is matched in onActivityResult.
     */
    private fun openReadAlong() {
        val data = ReadAlongData(slang.id, slang.sentenceList.toList())
        AppSettings.getInstance()._readAlong = o0_2.q(data)
        startActivityForResult(Intent(context, ReadAlongActivity::class.java), 100)
    }

    fun flipCard() {
        // Returns at once while either animator is running, so flips never overlap.
        if (frontAnimator.isRunning || backAnimator.isRunning) return

        // Stops any playback before flipping: it clears the audio id, cancels and drops the timer,
        // tells the listener to stop, then stops the player. onPause repeats the same steps.
        AudioPlayerManager.audioId = null
        AudioPlayerManager.timer?.cancel()
        AudioPlayerManager.timer = null
        AudioPlayerManager.listener?.onStop()
        AudioPlayerManager.player?.stop()

        val (visibleCard, invisibleCard) = if (showingFront) binding.clFront to binding.clBack else binding.clBack to binding.clFront
        // Toggled before the animations start, so any code reading showingFront during the flip
        // sees the face being turned to.
        showingFront = !showingFront // update state immediately

        // The outgoing face is paired with action 0 and the incoming face with action 1, both in
        // the listeners and in the posted runnables. Posting to the views starts the animations on
        // a later main-thread pass.
        frontAnimator.addListener(SlangCardFlipListener(visibleCard, this, visibleCard, action = 0))
        backAnimator.addListener(SlangCardFlipListener(invisibleCard, this, invisibleCard, action = 1))

        visibleCard.post(SlangAnimationRunnable(this, visibleCard, 0))
        invisibleCard.post(SlangAnimationRunnable(this, invisibleCard, 1))

        // Runs SlangRewardAnimationRunnable with action 1 on the main thread 300 ms after the flip
        // starts.
        Handler(Looper.getMainLooper()).postDelayed(SlangRewardAnimationRunnable(this, action = 1), 300)
    }

    /** Ends any reward bounce: both star rows back at full size. */
    fun hideReward() {
        // cancel() stops any running animate() on the row before the scale is reset, so a pending
        // animation cannot overwrite the reset.
        listOf(binding.llFrontStars, binding.llBackStars).forEach {
            it.animate().cancel()
            it.scaleX = 1f
            it.scaleY = 1f
        }
    }

    /** Shows the given sentences in this page's list. */
    fun submitList(sentences: List<Sentence>) {
        (binding.p.adapter as? SlangSentenceAdapter)?.submitList(sentences)
    }

    /**
     * Sets only the top and bottom margins, to spacing_16 or spacing_24 for XL. Nothing changes
     * while detached.
     */
    private fun applyMargins(view: View) {
        val defaultDimen = when (ScreenType.type) {
            ScreenType.XL -> R.dimen.spacing_24
            else -> R.dimen.spacing_16
        }
        attachedContext?.resources?.getDimensionPixelSize(defaultDimen)?.also { margin ->
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = margin
            layoutParams.bottomMargin = margin
            view.layoutParams = layoutParams
        }
    }

    /**
     * Sets the text size, then the width and height, each from XL-dependent dimensions.
     */
    private fun applyButtonSize(button: MaterialButton) {
        val defaultDimen = when (ScreenType.type) {
            ScreenType.XL -> R.dimen.font_18
            else -> R.dimen.font_15
        }
        attachedContext?.resources?.getDimension(defaultDimen)?.also { size ->
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        }
        val widthName = when (ScreenType.type) {
            ScreenType.XL -> R.dimen.spacing_96
            else -> R.dimen.spacing_78
        }
        // The elvis return leaves the method while detached, so width and height are applied
        // together or not at all.
        val width = attachedContext?.resources?.getDimensionPixelSize(widthName) ?: return
        val heightName = when (ScreenType.type) {
            ScreenType.XL -> R.dimen.spacing_48
            else -> R.dimen.spacing_40
        }
        val height = attachedContext?.resources?.getDimensionPixelSize(heightName) ?: return

        val layoutParams = button.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        button.layoutParams = layoutParams
    }

    /**
     * Only a RESULT_OK return for request 100 starts the reward animation, posted on k after 300
     * ms with action 0. Cancelled returns and other request codes do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 跟读页面返回
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            binding.k.postDelayed(SlangRewardAnimationRunnable(this, 0), 300)
        }
    }

    /**
     * Stops shared playback when the fragment leaves the foreground, with the same steps flipCard
     * uses.
     */
    override fun onPause() {
        super.onPause()
        AudioPlayerManager.audioId = null
        AudioPlayerManager.timer?.cancel()
        AudioPlayerManager.timer = null
        AudioPlayerManager.listener?.onStop()
        AudioPlayerManager.player?.stop()
    }
}
