/*
 * Builds one of two things for the pronunciation result fragment, depending on the type given at
 * construction: the fragment's view binding, or the scoring result stored in its arguments. Type 0
 * inflates the layout and looks up its views in a fixed nested chain, where each checked lookup
 * must succeed before the next one runs. The first lookup that comes back null ends the chain and
 * raises an exception naming that view's resource. Any other type reads a ScoringResult parcelable
 * from the fragment's arguments and fails if it is absent. The provider returns Any, so each
 * caller casts the result to the type it asked for.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate

import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.ChipGroup
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.widget.SelectableTextView
import com.dorrinia.tantalk.databinding.FragmentPronounceLoadedBinding
import com.dorrinia.tantalk.model.ScoringResult

/**
 * A no-argument function object whose invoke is switched on type: 0 yields a
 * FragmentPronounceLoadedBinding and every other value yields a ScoringResult. Nothing is cached,
 * so invoking type 0 twice inflates two separate view trees.
 */
class PronounceLoadedFragmentProvider(
    private val fragment: PronounceLoadedFragment, private val type: Int
) :
    () -> Any {
    override fun invoke(): Any {
        // The when is used as a statement rather than an expression. The type 0 branch either
        // returns from deep inside the chain or throws, and the else branch returns, so control
        // never falls off the end of invoke.
        when (type) {
            // Each lookup is nested inside the success of the one before it, so the chain's order
            // decides which view is reported when several are absent. For example, if both
            // bt_play_phoneme_video and tv_sentence are missing, only bt_play_phoneme_video is
            // named, because the chain stops there.
            0 -> {
                // Inflated with a null parent and attachToRoot false, so the returned view belongs
                // to no hierarchy. The layout attributes on its root element have no container to
                // be resolved against, and whoever takes the binding's root must add it to a
                // parent.
                val rootView = fragment.layoutInflater.inflate(R.layout.fragment_pronounce_loaded, null, false)
                // Holds the id of the lookup being attempted and is reassigned before every
                // checked lookup. When a check fails and control drops out of the nesting, it
                // still holds the view that was missing. For example, if tv_ai is absent, id
                // equals R.id.tv_ai when the error message below is built.
                var id: Int

                id = R.id.bt_play_phoneme_video
                // findChildViewById searches the views under rootView and returns null when none
                // has the id, and that null is what the following check catches. If a view with
                // the id exists but is not a MaterialButton, the nullable cast throws
                // ClassCastException instead. A wrongly typed view is therefore never reported as
                // missing.
                val btPlayPhonemeVideo = ViewBindings.findChildViewById(rootView, id) as MaterialButton?
                if (btPlayPhonemeVideo != null) {
                    id = R.id.bt_play_split_phonetic_video
                    val btPlaySplitPhoneticVideo = ViewBindings.findChildViewById(rootView, id) as MaterialButton?
                    if (btPlaySplitPhoneticVideo != null) {
                        id = R.id.chip_group_phonemes
                        val chipGroupPhonemes = ViewBindings.findChildViewById(rootView, id) as ChipGroup?
                        if (chipGroupPhonemes != null) {
                            id = R.id.chip_group_phonetics
                            val chipGroupPhonetics = ViewBindings.findChildViewById(rootView, id) as ChipGroup?
                            if (chipGroupPhonetics != null) {
                                id = R.id.chip_group_syllable
                                val chipGroupSyllable = ViewBindings.findChildViewById(rootView, id) as ChipGroup?
                                if (chipGroupSyllable != null) {
                                    id = R.id.cl_overall_scoring
                                    val clOverallScoring = ViewBindings.findChildViewById(rootView, id) as ConstraintLayout?
                                    if (clOverallScoring != null) {
                                        val cvPhonemes = ViewBindings.findChildViewById(rootView, R.id.cv_phonemes) as CardView?
                                        id = R.id.cv_phonetics
                                        val cvPhonetics = ViewBindings.findChildViewById(rootView, id) as CardView?
                                        if (cvPhonetics != null) {
                                            id = R.id.divider
                                            // There is no cast here: the divider is kept as a
                                            // plain View, so a view of any type with this id
                                            // passes the check.
                                            val divider = ViewBindings.findChildViewById(rootView, id)
                                            if (divider != null) {
                                                id = R.id.flow_phoneme
                                                val flowPhoneme = ViewBindings.findChildViewById(rootView, id) as Flow?
                                                if (flowPhoneme != null) {
                                                    id = R.id.flow_phonetics
                                                    val flowPhonetics = ViewBindings.findChildViewById(rootView, id) as Flow?
                                                    if (flowPhonetics != null) {
                                                        id = R.id.horizontal_scroll_view_phonemes
                                                        val horizontalScrollViewPhonemes = ViewBindings.findChildViewById(rootView, id) as HorizontalScrollView?
                                                        if (horizontalScrollViewPhonemes != null) {
                                                            id = R.id.horizontal_scroll_view_phonetics
                                                            val horizontalScrollViewPhonetics = ViewBindings.findChildViewById(rootView, id) as HorizontalScrollView?
                                                            if (horizontalScrollViewPhonetics != null) {
                                                                id = R.id.iv_play_recording
                                                                val ivPlayRecording = ViewBindings.findChildViewById(rootView, id) as ImageView?
                                                                if (ivPlayRecording != null) {
                                                                    id = R.id.ll_analysis
                                                                    val llAnalysis = ViewBindings.findChildViewById(rootView, id) as LinearLayout?
                                                                    if (llAnalysis != null) {
                                                                        id = R.id.ll_phoneme
                                                                        val llPhoneme = ViewBindings.findChildViewById(rootView, id) as LinearLayout?
                                                                        if (llPhoneme != null) {
                                                                            id = R.id.ll_phonetic
                                                                            val llPhonetic = ViewBindings.findChildViewById(rootView, id) as LinearLayout?
                                                                            if (llPhonetic != null) {
                                                                                val llSearchWord = ViewBindings.findChildViewById(rootView, R.id.ll_search_word) as LinearLayout?
                                                                                id = R.id.ll_syllable
                                                                                val llSyllable = ViewBindings.findChildViewById(rootView, id) as LinearLayout?
                                                                                if (llSyllable != null) {
                                                                                    id = R.id.ll_word_analysis
                                                                                    val llWordAnalysis = ViewBindings.findChildViewById(rootView, id) as LinearLayout?
                                                                                    if (llWordAnalysis != null) {
                                                                                        val llWordAnalysisToolbar = ViewBindings.findChildViewById(rootView, R.id.ll_word_analysis_toolbar) as LinearLayout?
                                                                                        id = R.id.rv_score
                                                                                        val rvScore = ViewBindings.findChildViewById(rootView, id) as RecyclerView?
                                                                                        if (rvScore != null) {
                                                                                            id = R.id.rv_score_bar
                                                                                            val rvScoreBar = ViewBindings.findChildViewById(rootView, id) as RecyclerView?
                                                                                            if (rvScoreBar != null) {
                                                                                                // This cast sits in the middle of the chain and is
                                                                                                // not guarded. If the layout's root element is not a
                                                                                                // NestedScrollView, it throws ClassCastException
                                                                                                // immediately and bypasses the missing-view message
                                                                                                // below. It also fires before tv_ai is looked up.
                                                                                                val root = rootView as NestedScrollView
                                                                                                id = R.id.tv_ai
                                                                                                val tvAi = ViewBindings.findChildViewById(rootView, id) as TextView?
                                                                                                if (tvAi != null) {
                                                                                                    id = R.id.tv_mine
                                                                                                    val tvMine = ViewBindings.findChildViewById(rootView, id) as TextView?
                                                                                                    if (tvMine != null) {
                                                                                                        id = R.id.tv_overall_score
                                                                                                        val tvOverallScore = ViewBindings.findChildViewById(rootView, id) as TextView?
                                                                                                        if (tvOverallScore != null) {
                                                                                                            id = R.id.tv_score
                                                                                                            val tvScore = ViewBindings.findChildViewById(rootView, id) as TextView?
                                                                                                            if (tvScore != null) {
                                                                                                                id = R.id.tv_score_points
                                                                                                                val tvScorePoints = ViewBindings.findChildViewById(rootView, id) as TextView?
                                                                                                                if (tvScorePoints != null) {
                                                                                                                    id = R.id.tv_search_word
                                                                                                                    val tvSearchWord = ViewBindings.findChildViewById(rootView, id) as TextView?
                                                                                                                    if (tvSearchWord != null) {
                                                                                                                        id = R.id.tv_selected_phonetic
                                                                                                                        val tvSelectedPhonetic = ViewBindings.findChildViewById(rootView, id) as TextView?
                                                                                                                        if (tvSelectedPhonetic != null) {
                                                                                                                            id = R.id.tv_selected_word
                                                                                                                            // tv_selected_word here, and tv_sentence further
                                                                                                                            // down, must be the project's SelectableTextView. A
                                                                                                                            // plain TextView with either id passes the null
                                                                                                                            // check's position in the chain only to fail at the
                                                                                                                            // cast.
                                                                                                                            val tvSelectedWord = ViewBindings.findChildViewById(rootView, id) as SelectableTextView?
                                                                                                                            if (tvSelectedWord != null) {
                                                                                                                                id = R.id.tv_selected_word_score
                                                                                                                                val tvSelectedWordScore = ViewBindings.findChildViewById(rootView, id) as TextView?
                                                                                                                                if (tvSelectedWordScore != null) {
                                                                                                                                    id = R.id.tv_sentence
                                                                                                                                    val tvSentence = ViewBindings.findChildViewById(rootView, id) as SelectableTextView?
                                                                                                                                    if (tvSentence != null) {
                                                                                                                                        // The constructor arguments are positional, and
                                                                                                                                        // several share a type, such as the TextViews,
                                                                                                                                        // LinearLayouts, ChipGroups and RecyclerViews.
                                                                                                                                        // Swapping two of them still compiles but binds the
                                                                                                                                        // wrong view to a field. The order must therefore
                                                                                                                                        // follow the binding constructor's parameter list
                                                                                                                                        // exactly, with the NestedScrollView root first.
                                                                                                                                        return FragmentPronounceLoadedBinding(
                                                                                                                                            root,
                                                                                                                                            btPlayPhonemeVideo,
                                                                                                                                            btPlaySplitPhoneticVideo,
                                                                                                                                            chipGroupPhonemes,
                                                                                                                                            chipGroupPhonetics,
                                                                                                                                            chipGroupSyllable,
                                                                                                                                            divider,
                                                                                                                                            horizontalScrollViewPhonemes,
                                                                                                                                            horizontalScrollViewPhonetics,
                                                                                                                                            ivPlayRecording,
                                                                                                                                            llPhoneme,
                                                                                                                                            llPhonetic,
                                                                                                                                            llSyllable,
                                                                                                                                            rvScore,
                                                                                                                                            rvScoreBar,
                                                                                                                                            tvAi,
                                                                                                                                            tvMine,
                                                                                                                                            tvScore,
                                                                                                                                            tvSearchWord,
                                                                                                                                            tvSelectedPhonetic,
                                                                                                                                            tvSelectedWord,
                                                                                                                                            tvSelectedWordScore,
                                                                                                                                            tvSentence
                                                                                                                                        )
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a checked lookup returned null, because every fully successful
                // path has already returned above. getResourceName turns the integer id into its
                // package:type/entry name, so the message identifies the view by its layout name
                // rather than by a bare number.
                val missingId = rootView.resources.getResourceName(id)
                // The failure surfaces here, at inflation time, as a NullPointerException carrying
                // that resource name. It does not appear later, at some first use of a missing
                // view.
                throw NullPointerException("Missing required view with ID: " + missingId)
            }

            else -> {
                // BundleCompat uses the class-typed getParcelable where the platform offers it and
                // the older untyped call otherwise, so ScoringResult is read the same way on every
                // API level. requireArguments throws IllegalStateException if the fragment was
                // created without an arguments bundle.
                val scoringResult = BundleCompat.getParcelable(
                    fragment.requireArguments(),
                    "KEY_SCORING_RESULT",
                    ScoringResult::class.java
                )
                // The !! throws NullPointerException when nothing is stored under
                // KEY_SCORING_RESULT, so the fragment must be given that key before this type is
                // invoked. The caller receives Any and casts it back to ScoringResult.
                return scoringResult!!
            }
        }
    }
}
