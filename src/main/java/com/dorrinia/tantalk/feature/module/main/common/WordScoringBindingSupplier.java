/*
 * Supplies three values for the word scoring dialog, picked by the action code given at
 * construction. Action 0 inflates the dialog layout and builds its view binding, checking each
 * required child and throwing if one is missing. Action 1 reads the ScoreInfo parcelable from the
 * fragment's arguments, and any other action reads whether word search is allowed. Both argument
 * readers depend on keys written by WordScoringDialogFactory and fall back to null or false when
 * the arguments are absent.
 */
package com.dorrinia.tantalk.feature.module.main.common;

import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.databinding.FragmentWordScoringBinding;

public final class WordScoringBindingSupplier implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Selects the branch of invoke: 0 for the binding, 1 for the score info, and anything else for
     * the search flag.
     */
    public final int action;
    /**
     * Every branch reads this fragment's inflater or arguments. Nothing here changes it.
     */
    public final WordScoringDialogFragment fragment;

    public WordScoringBindingSupplier(WordScoringDialogFragment wordScoringDialogFragment, int action) {
        this.action = action;
        this.fragment = wordScoringDialogFragment;
    }

    @Override
    public final Object invoke() {
        // Each call runs its branch again, so for action 0 every call inflates a new view tree.
        switch (action) {
            case 0:
                // With a null parent and attachToRoot false, inflate returns the unattached layout
                // root itself, and no parent layout params are generated for it.
                View view = this.fragment.getLayoutInflater().inflate(R.layout.fragment_word_scoring, null, false);
                // Each required child is looked up in turn; the first missing one is reported by its id
                int id = R.id.barrier_bottom_query;
                // Some children, such as this barrier, are only checked for presence. They are not
                // kept and not passed to the binding.
                if ((Barrier) ViewBindings.findChildViewById(view, id) != null) {
                    // The order of these checks decides which id is reported when several children
                    // are missing, since only the first one in this sequence is named.
                    id = R.id.bt_play_split_phonetic_video;
                    // Each cast assumes the layout's view class. A child of the wrong class throws
                    // ClassCastException instead of the missing-view error.
                    MaterialButton btPlaySplitPhoneticVideo = (MaterialButton) ViewBindings.findChildViewById(view, id);
                    if (btPlaySplitPhoneticVideo != null) {
                        id = R.id.chip_group_phonetics;
                        ChipGroup chipGroupPhonetics = (ChipGroup) ViewBindings.findChildViewById(view, id);
                        if (chipGroupPhonetics != null) {
                            id = R.id.cv_phonetics;
                            // Both card views must exist, but neither becomes part of the binding.
                            if ((CardView) ViewBindings.findChildViewById(view, id) != null) {
                                id = R.id.cv_syllable;
                                if ((CardView) ViewBindings.findChildViewById(view, id) != null) {
                                    id = R.id.divider;
                                    // The divider is typed as a plain View, so any view class with
                                    // this id passes the check.
                                    View divider = ViewBindings.findChildViewById(view, id);
                                    if (divider != null) {
                                        id = R.id.flow_phonetics;
                                        // Like the barrier and the cards, the Flow helper is
                                        // checked but not kept.
                                        if ((Flow) ViewBindings.findChildViewById(view, id) != null) {
                                            id = R.id.horizontal_scroll_view_phonetics;
                                            HorizontalScrollView scrollViewPhonetics = (HorizontalScrollView) ViewBindings.findChildViewById(view, id);
                                            if (scrollViewPhonetics != null) {
                                                id = R.id.iv_close;
                                                ShapeableImageView ivClose = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                                                if (ivClose != null) {
                                                    id = R.id.iv_play_recording;
                                                    ImageView ivPlayRecording = (ImageView) ViewBindings.findChildViewById(view, id);
                                                    if (ivPlayRecording != null) {
                                                        id = R.id.progress_indicator_score;
                                                        CircularProgressIndicator progressIndicatorScore = (CircularProgressIndicator) ViewBindings.findChildViewById(view, id);
                                                        if (progressIndicatorScore != null) {
                                                            id = R.id.rv_appraise;
                                                            RecyclerView rvAppraise = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                            if (rvAppraise != null) {
                                                                id = R.id.rv_syllable;
                                                                RecyclerView rvSyllable = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                if (rvSyllable != null) {
                                                                    id = R.id.tv_appraise;
                                                                    // tv_appraise is required but dropped, while
                                                                    // tv_score_appraise below is kept.
                                                                    if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                                                        id = R.id.tv_phonetic;
                                                                        TextView tvPhonetic = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (tvPhonetic != null) {
                                                                            id = R.id.tv_score;
                                                                            TextView tvScore = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (tvScore != null) {
                                                                                id = R.id.tv_score_appraise;
                                                                                TextView tvScoreAppraise = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (tvScoreAppraise != null) {
                                                                                    id = R.id.tv_search_word;
                                                                                    TextView tvSearchWord = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (tvSearchWord != null) {
                                                                                        id = R.id.tv_search_word_by_momo;
                                                                                        TextView tvSearchWordByMomo = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (tvSearchWordByMomo != null) {
                                                                                            id = R.id.tv_spelling;
                                                                                            TextView tvSpelling = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (tvSpelling != null) {
                                                                                                id = R.id.tv_syllable;
                                                                                                TextView tvSyllable = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (tvSyllable != null) {
                                                                                                    // Reached only when every check has passed. The root
                                                                                                    // must be a ConstraintLayout or the cast throws. The
                                                                                                    // arguments must follow the binding constructor's
                                                                                                    // order exactly, because swapping two of the same
                                                                                                    // type, such as the seven TextViews or the two
                                                                                                    // RecyclerViews, would compile but bind the wrong
                                                                                                    // views.
                                                                                                    return new FragmentWordScoringBinding((ConstraintLayout) view,
                                                                                                            btPlaySplitPhoneticVideo, chipGroupPhonetics, divider,
                                                                                                            scrollViewPhonetics, ivClose, ivPlayRecording,
                                                                                                            progressIndicatorScore, rvAppraise, rvSyllable,
                                                                                                            tvPhonetic, tvScore, tvScoreAppraise, tvSearchWord,
                                                                                                            tvSearchWordByMomo, tvSpelling, tvSyllable);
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
                // id still holds the id of the failed check, because each step assigns it just
                // before its lookup. For example, if chip_group_phonetics is missing, id was last
                // set to R.id.chip_group_phonetics, and getResourceName turns it into that entry's
                // full resource name for the message.
                String resourceName = view.getResources().getResourceName(id);
                // The failure is thrown rather than returned, so a layout without any required
                // child makes the call that requests the binding fail.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            // Case 0 always ends in a return or a throw, so control never falls into this case.
            case 1:
                Bundle arguments = this.fragment.getArguments();
                // The key must match the one written by WordScoringDialogFactory. BundleCompat
                // performs the typed read, and a missing key yields null, the same result as
                // having no arguments.
                return arguments == null ? null : (WordScoringDialogFragment.ScoreInfo) BundleCompat.getParcelable(arguments, "score_info", WordScoringDialogFragment.ScoreInfo.class);
            default:
                Bundle bundle = this.fragment.getArguments();
                // Defaults to false both when there are no arguments and when the key was never
                // put, so search is off unless the factory enabled it.
                return Boolean.valueOf(bundle != null ? bundle.getBoolean("key_can_search_word", false) : false);
        }
    }
}
