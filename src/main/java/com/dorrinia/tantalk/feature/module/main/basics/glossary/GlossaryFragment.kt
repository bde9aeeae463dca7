/*
 * Renders one glossary entry from the fragment arguments and keeps its phonetic views in step with
 * the pronunciation setting and with audio playback. The glossary getter unparcels the arguments
 * on every access, and splitPhonetics picks the UK or US list from AppSettings each time, so a
 * redraw always reflects current data and settings. setupViews runs from onViewCreated: it sizes
 * views by ScreenType, then calls resetPhoneticStyle and renderPhoneticChips, which ends in
 * updateSelectedPhonetic for the checked chip. playPronunciation and onAudioPlaying switch
 * binding.c to a primary-colour style, and the playback end callback returns it to the surface
 * style. A RESULT_OK return from ReadAlongActivity redraws the star row from the sentence scores.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossary

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dorrinia.tantalk.feature.module.main.basics.readalong.ReadAlongActivity

import app.media.AudioPlayerManager
import app.media.toJson
import app.settings.AppSettings
import textspan.decodeLinkSpanData

import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.extension.Decorate
import com.dorrinia.tantalk.core.extension.setupRecyclerView
import com.dorrinia.tantalk.databinding.FragmentGlossaryBinding
import com.dorrinia.tantalk.model.AccentType
import com.dorrinia.tantalk.model.FetchGlossaryResult
import com.dorrinia.tantalk.model.MessageEvent
import com.dorrinia.tantalk.model.MessageType
import com.dorrinia.tantalk.model.ReadAlongData
import com.dorrinia.tantalk.model.ScreenType
import com.dorrinia.tantalk.model.TextColor

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shows one glossary entry passed in the arguments under KEY_GLOSSARY: the word, its UK or US
 * phonetic, split phonetic chips, sentences with star scores, and a button that opens
 * read-along for its sentences.
 */
class GlossaryFragment: Fragment() {

    /**
     * Inflated from layoutInflater on first use and then kept in this property, so every later
     * onCreateView call returns the same root view.
     */
    val binding: FragmentGlossaryBinding by lazy { FragmentGlossaryBinding.inflate(layoutInflater) }
    /**
     * Shared with the host activity through activityViewModels; playPronunciation uses it to start
     * the glossary audio.
     */
    val viewModel: GlossaryViewModel by activityViewModels()
    /**
     * Set in onAttach and cleared in onDetach. Most resource lookups go through it with ?. so they
     * skip their work, or fall back, while the fragment is detached.
     */
    private var attachedContext: Context? = null

    /**
     * Read fresh from the arguments on each access and not cached, so methods first copy it into a
     * local. The !! throws if nothing under KEY_GLOSSARY unparcels as a Glossary.
     */
    val glossary: FetchGlossaryResult.Glossary
        get() = BundleCompat.getParcelable(
            requireArguments(),
            KEY_GLOSSARY,
            FetchGlossaryResult.Glossary::class.java
        )!!

    /**
     * Recomputed on each access from the current pronunciation setting, so renderPhoneticChips and
     * updateSelectedPhonetic follow a changed accent without extra state.
     */
    val splitPhonetics: List<FetchGlossaryResult.Glossary.SplitPhonetic>
        get() {
            val glossary = glossary
            // A missing setting or a missing type falls back to AccentType.uk. The when is an
            // expression with no else, so its two branches handle every AccentType value.
            val pronounceType = AppSettings.instance.getPronunciationSetting()?.type ?: AccentType.uk
            val list = when (pronounceType) {
                AccentType.uk -> glossary.splitIpaUkPhoneticList
                AccentType.us -> glossary.splitIpaUsPhoneticList
            }

            return list
        }


    /**
     * Shared by the idle and playing looks. background and drawableTint are resolved colour ints,
     * and drawableTint becomes the button's base text colour. textColor is a colour resource id,
     * used for the phonetic span and, through ContextCompat, for the icon tint.
     */
    private fun applyPhoneticStyle(background: Int, drawableTint: Int, textColor: Int) {

        val glossary = glossary

        val pronounceType = AppSettings.instance.getPronunciationSetting()
        // A UK or missing setting picks phoneticUk, matching the UK default of splitPhonetics.
        val phonetic = if(pronounceType?.isUk() != false) glossary.phoneticUk else glossary.phoneticUs

        // fontSize sets the size of the whole button text, and fontSize2 goes into the Decorate
        // for the phonetic alone. While detached both are null: the button keeps its size and
        // Decorate gets a null textSize.
        val fontSize = if (ScreenType.type == ScreenType.XL) attachedContext?.resources?.getDimension(R.dimen.font_14) else attachedContext?.resources?.getDimension(R.dimen.font_11)
        val fontSize2 = if (ScreenType.type == ScreenType.XL) attachedContext?.resources?.getDimension(R.dimen.font_16) else attachedContext?.resources?.getDimension(R.dimen.font_13)
        binding.c.let { button ->
            fontSize?.let { button.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
            button.setBackgroundColor(background)
            button.setTextColor(drawableTint)
            // The phonetic is inserted into R.string.format_phonetic and passed to
            // decodeLinkSpanData with a Decorate for that same text, carrying fontSize2 and
            // textColor.
            button.text = getString(R.string.format_phonetic, phonetic)
                .decodeLinkSpanData(
                    listOf(Decorate(
                        text = phonetic,
                        isBold = false,
                        isUnderlineActive = false,
                        textSize = fontSize2,
                        textColor = TextColor.Resource(textColor)
                    ))
                )
            // requireActivity throws when the fragment is detached, unlike the attachedContext
            // lookups above.
            button.iconTint = ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), textColor))
        }
    }

    fun resetPhoneticStyle(d: AnimationDrawable?) {
        // Returns before any restyling while detached, and then d is not stopped either.
        val background = attachedContext?.let { ContextCompat.getColor(it, R.color.surface_container) } ?: return
        val drawableTint = attachedContext?.let { ContextCompat.getColor(it, R.color.on_surface_variant) } ?: return
        applyPhoneticStyle(background, drawableTint, R.color.on_surface)

        // d is the drawable captured by playPronunciation. Stopping it and selecting frame 0
        // leaves the icon on its first frame. Callers that pass null only restyle.
        d?.stop()
        d?.selectDrawable(0)

    }

    private fun renderPhoneticChips() {
        // binding.e is rebuilt from scratch, so calling this again after a setting change leaves
        // no stale chips.
        binding.e.removeAllViews()
        splitPhonetics.forEach { splitPhonetic ->
            val chip = layoutInflater.inflate(R.layout.chip_phonetic, binding.e, false) as Chip
            // Every chip needs a real id because updateSelectedPhonetic finds the checked chip
            // through checkedChipId.
            chip.id = View.generateViewId()
            val fontSize = if (ScreenType.type == ScreenType.XL) attachedContext?.resources?.getDimension(R.dimen.font_14) else attachedContext?.resources?.getDimension(R.dimen.font_12)
            fontSize?.let { chip.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize) }
            val fontSize2 = if (ScreenType.type == ScreenType.XL) attachedContext?.resources?.getDimension(R.dimen.font_18) else attachedContext?.resources?.getDimension(R.dimen.font_16)

            // The chip text is set only when fontSize2 resolved, so chips built while detached get
            // no text.
            fontSize2?.let {
                chip.text = getString(R.string.format_split_phonetic, splitPhonetic.splitPhonetic).decodeLinkSpanData(
                    listOf(Decorate(
                        text = splitPhonetic.splitPhonetic,
                        isBold = false,
                        isUnderlineActive = false,
                        textSize = fontSize2,
                        textColor = context?.let {
                            TextColor.IntColor(ContextCompat.getColor(it, R.color.on_surface))
                        },
                    ))
                )
            }

            // Both listeners call updateSelectedPhonetic, which only rewrites binding.d. A tap
            // that also checks a chip can run it twice, with the same result both times.
            chip.setOnCheckedChangeListener { _, checked ->
                if (checked) {
                    updateSelectedPhonetic()
                }
            }
            chip.setOnClickListener {
                updateSelectedPhonetic()
            }
            binding.e.addView(chip)
        }

        // Select first chip by default
        val firstChip = binding.e.getChildAt(0) as Chip
        // Setting isChecked fires the checked listener above, and the explicit call that follows
        // also fills binding.d. Example: for split phonetics "ap" and "ple", binding.d shows "ap".
        firstChip.isChecked = true
        updateSelectedPhonetic()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Paired with the unregister in onDestroyView, so onUpdatePronounceType receives events
        // only while the view exists. EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()

        // Tapping the word switches between the word and its syllables and plays it.
        binding.n.setOnClickListener(GlossaryFragmentClickListener(this, 0))

        binding.c.setOnClickListener {
            playPronunciation()
        }

        binding.g.setOnClickListener { _ ->
            // The read-along screen reads its sentences from AppSettings._readAlong.
            AppSettings.instance._readAlong = ReadAlongData(glossary.id, glossary.sentenceList.toList()).toJson()
            val intent = Intent(context, ReadAlongActivity::class.java)
            // Request code 100 is the code onActivityResult checks before it refreshes the stars.
            startActivityForResult(intent, 100)
        }

        // Tapping the selected phonetic opens its video (GlossaryFragmentClickListener type 3).
        binding.d.setOnClickListener {
            GlossaryFragmentClickListener(this, 3).onClick(it)
        }

        binding.b.setOnClickListener {
            // The dispatcher lets any registered back callbacks run before the default back
            // handling.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupViews() {
        // Each size in setupViews is chosen by ScreenType.type, with a larger value for XL. A null
        // padding while detached skips this whole block.
        val padding = if (ScreenType.type == ScreenType.XL) attachedContext?.resources?.getDimensionPixelSize(R.dimen.spacing_24) else attachedContext?.resources?.getDimensionPixelSize(R.dimen.spacing_16)
        padding?.let {


            // Left, right and bottom padding of binding.f share the screen padding, and the top
            // stays 0.
            binding.f.setPadding(it, 0, it, it)

            attachedContext?.resources?.let { resources ->
                val paddingBottom =
                    resources.getDimensionPixelSize(R.dimen.spacing_4)
                // binding.l gets a top margin of spacing_4 and a top padding of the screen padding
                // minus that margin, so its content still starts the full padding down. Example:
                // with 16 px and 4 px, a 4 px margin plus 12 px of padding gives 16 px.
                binding.l.layoutParams = (binding.l.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(
                        leftMargin,
                        paddingBottom,
                        rightMargin,
                        bottomMargin
                    )
                }

                binding.l.setPadding(
                    binding.l.paddingLeft,
                    it - paddingBottom,
                    binding.l.paddingRight,
                    binding.l.paddingBottom
                )
            }
        }


        val glossary = glossary
        attachedContext?.let {
            // Skipped while detached. Glide shows the placeholder until backgroundUrl loads.
            Glide.with(it)
                .load(glossary.backgroundUrl)
                .placeholder(R.drawable.practice_vocabulary_image_place_holder)
                .into(binding.j)
        }

        val glossary1 = glossary
        binding.n.let { textView ->
            textView.text = glossary1.word
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                if (ScreenType.type == ScreenType.XL) textView.context.resources.getDimension(R.dimen.font_24) else textView.context.resources.getDimension(R.dimen.font_18)
            )
        }

        binding.c.let { button ->

            button.layoutParams = (button.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                height = if (ScreenType.type == ScreenType.XL) button.context.resources.getDimensionPixelSize(R.dimen.spacing_32) else button.context.resources.getDimensionPixelSize(R.dimen.spacing_24)
            }

            button.setPadding(
                if (ScreenType.type == ScreenType.XL) button.context.resources.getDimensionPixelSize(R.dimen.spacing_10) else button.context.resources.getDimensionPixelSize(R.dimen.spacing_8),
                button.paddingTop,
                if (ScreenType.type == ScreenType.XL) button.context.resources.getDimensionPixelSize(R.dimen.spacing_8) else button.context.resources.getDimensionPixelSize(R.dimen.spacing_6),
                button.paddingBottom
            )
        }

        // The idle style is applied before any playback. renderPhoneticChips then selects the
        // first split phonetic.
        resetPhoneticStyle(null)

        renderPhoneticChips()

        // The adapter gets a mutable copy of sentenceList. The listener set below has an empty
        // body.
        val adapter = GlossarySentenceAdapter(
            glossary.sentenceList.toMutableList()
        )
        adapter.setListener(
            GlossarySentenceAdapter.Listener { position, item ->

            })
        setupRecyclerView(binding.m)
        binding.m.setAdapter(adapter)

        // star
        val glossary2 = glossary
        // Adds one star image per sentence, in sentence order, so onActivityResult can match child
        // index to sentence index.
        binding.k.removeAllViews()
        // Margin on each side of every star. It is 0 while detached.
        val sentenceWidth = attachedContext?.resources?.getDimensionPixelSize(R.dimen.spacing_5) ?: 0
        glossary2.sentenceList.forEach { sentence ->
            val image = ImageView(context)
            binding.k.addView(image)
            // The image got its layout params from binding.k in addView. This cast assumes that
            // container produces MarginLayoutParams.
            val layoutParams = image.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(sentenceWidth, 0, sentenceWidth, 0)
            image.layoutParams = layoutParams
            image.setImageDrawable(
                attachedContext?.let { ContextCompat.getDrawable(
                    it,
                    sentence.scoreInfo?.let {
                        // A sentence without scoreInfo shows star_empty. Otherwise isFullStar
                        // chooses star_all or star_half.
                        if (it.isFullStar) R.drawable.star_all else R.drawable.star_half
                    } ?: R.drawable.star_empty
                ) }
            )
        }


        binding.b.let { textView ->
            textView.layoutParams = textView.layoutParams.apply {
                // While detached, the current width and height are kept.
                width = if (ScreenType.type == ScreenType.XL) attachedContext?.resources?.getDimensionPixelSize(R.dimen.spacing_96) ?: width  else attachedContext?.resources?.getDimensionPixelSize(R.dimen.spacing_78) ?: width
                height = if (ScreenType.type == ScreenType.XL) attachedContext?.resources?.getDimensionPixelSize(R.dimen.spacing_48) ?: height  else attachedContext?.resources?.getDimensionPixelSize(R.dimen.spacing_40) ?: height

            }
            val fontSize = if (ScreenType.type == ScreenType.XL) attachedContext?.resources?.getDimension(R.dimen.font_18) else attachedContext?.resources?.getDimension(R.dimen.font_15)
            fontSize?.let { textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }


        }

    }

    fun playPronunciation() {
        val glossary = glossary

        // Yields null while detached, returning early without restyling. It also yields null when
        // the right-hand compound drawable of binding.c (index 2) is not an AnimationDrawable. In
        // both cases resetPhoneticStyle later only restyles.
        val d: AnimationDrawable? = run {
            val background = attachedContext?.let { ContextCompat.getColor(it, R.color.primary_alpha_10) } ?: return@run null
            val drawableTint = attachedContext?.let { ContextCompat.getColor(it, R.color.primary_alpha_30) } ?: return@run null
            applyPhoneticStyle(background, drawableTint, R.color.primary)
            binding.c.compoundDrawables[2] as? AnimationDrawable
        }

        val viewModel = viewModel
        // Returns without playing when the host is not an AppCompatActivity.
        val activity = activity as? AppCompatActivity ?: return
        // The clip's start shows the playing look with its animation (StateActionHandler's glossary
        // branch); the end callback puts back the idle style and rewinds the same drawable captured
        // before playback.
        viewModel.playGlossaryAudio(glossary, activity, StateActionHandler(this, 0)::onPrepared) {
            resetPhoneticStyle(d)
        }
    }

    /** Playing look of the phonetic button, with its speaker animation started. */
    fun onAudioPlaying() {
        // Returns while detached. Otherwise it restyles, and starts the right-hand compound
        // drawable only if it is an AnimationDrawable.
        val background = attachedContext?.let { ContextCompat.getColor(it, R.color.primary_alpha_10) } ?: return
        val drawableTint = attachedContext?.let { ContextCompat.getColor(it, R.color.primary_alpha_30) } ?: return
        applyPhoneticStyle(background, drawableTint, R.color.primary)
        (binding.c.compoundDrawables[2] as? AnimationDrawable)?.start()
    }

    private fun updateSelectedPhonetic() {
        // Position of the checked chip among binding.e's children. It matches the splitPhonetics
        // index because renderPhoneticChips adds one chip per item in list order. Example: with
        // the third chip checked, position is 2 and splitPhonetics[2] is shown.
        val position = binding.e.children
            .indexOf(
                binding.e.findViewById<Chip>(
                    binding.e.checkedChipId
                )
            )

        // splitPhonetics is read again here, so the text follows the current accent setting.
        val splitPhonetic = splitPhonetics[position]

        binding.d.let { textView ->
            val fontSize = if (ScreenType.type == ScreenType.XL) attachedContext?.resources?.getDimension(R.dimen.font_14) else attachedContext?.resources?.getDimension(R.dimen.font_12)
            fontSize?.let { textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize) }

            val fontSize2 = if (ScreenType.type == ScreenType.XL) attachedContext?.resources?.getDimension(R.dimen.font_18) else attachedContext?.resources?.getDimension(R.dimen.font_16)
            // As with the chips, the text is replaced only when fontSize2 resolved.
            fontSize2?.let{
                textView.text = getString(R.string.format_split_phonetic, splitPhonetic.splitPhonetic)
                    .decodeLinkSpanData(
                    listOf(Decorate(
                        text = splitPhonetic.splitPhonetic,
                        isBold = false,
                        isUnderlineActive = false,
                            textSize = fontSize2,
                            textColor = textView.context?.let {
                                TextColor.IntColor(ContextCompat.getColor(it, R.color.on_surface))
                            },
                        ))
                    )
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        attachedContext = null
    }

    /**
     * Stops the shared AudioPlayerManager, so audio ends when the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        AudioPlayerManager.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 100 && resultCode == AppCompatActivity.RESULT_OK) {
            // The redraw is posted on binding.k and runs 300 ms later. It reads glossary again and
            // updates only the children that exist and are ImageViews at each sentence index.
            binding.k.postDelayed({
                // star
                val glossary2 = glossary
                glossary2.sentenceList.forEachIndexed { index, sentence ->
                    (binding.k.getChildAt(index) as? ImageView)
                        ?.setImageResource(
                            sentence.scoreInfo?.let {
                                if (it.isFullStar) R.drawable.star_all else R.drawable.star_half
                            } ?: R.drawable.star_empty
                        )
                }
            }, 300)

        }
    }

    companion object {
        /**
         * Key read by the glossary getter. The arguments must hold a Parcelable
         * FetchGlossaryResult.Glossary under it.
         */
        const val KEY_GLOSSARY = "KEY_GLOSSARY"
    }

    /** Redraws the phonetic button and chips after the arguments were replaced with a reloaded word. */
    fun updateViews() {
        // Repeats only the phonetic steps of setupViews. The word, image, sentences and stars are
        // not redrawn.
        resetPhoneticStyle(null)
        renderPhoneticChips()
    }

    /**
     * Delivered on the main thread, so it can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdatePronounceType(event: MessageEvent) {
        // Other MessageEvent types are ignored. The redraw picks up the new accent because the
        // phonetic and splitPhonetics read AppSettings on each use.
        if(event.type == MessageType.UpdatePronounceType) {

            resetPhoneticStyle(null)
            renderPhoneticChips()
        }
    }
}
