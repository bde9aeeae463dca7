/*
 * Supplies lazily computed values for the evaluate dialog fragment. Type 0 inflates the dialog
 * layout, checks each required child and wraps them in a FragmentEvaluateDialogBinding. Any other
 * type builds the tab pager adapter from the fragment's view model. The tab set therefore depends
 * on the score state at the moment invoke runs, and each call builds a new object.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.databinding.FragmentEvaluateDialogBinding;
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ScoreState;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

// Lazy initializer: 0 inflates the dialog binding, otherwise builds the tab pager adapter.
public final class EvaluateDialogLazyInit implements Function0 {
    public final int type;
    public final EvaluateDialogFragment fragment;

    public EvaluateDialogLazyInit(EvaluateDialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                {
                    // A null parent with attachToRoot false means the returned root has no parent;
                    // it is cast to ConstraintLayout for the binding.
                    View view = this.fragment.getLayoutInflater().inflate(R.layout.fragment_evaluate_dialog, null, false);
                    // id is updated before each lookup, so when a lookup fails it still holds the
                    // id of the first missing child and the exception below names that view.
                    int id = R.id.iv_close;
                    ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (ivClose != null) {
                        id = R.id.rg_tab;
                        RadioGroup rgTab = (RadioGroup) ViewBindings.findChildViewById(view, id);
                        if (rgTab != null) {
                            id = R.id.top_bar;
                            // top_bar is only checked for presence; it is not passed to the
                            // binding.
                            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) != null) {
                                id = R.id.view_pager_2;
                                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
                                if (viewPager != null) {
                                    return new FragmentEvaluateDialogBinding((ConstraintLayout) view, ivClose, rgTab,
                                            viewPager);
                                }
                            }
                        }
                    }
                    // Reached only on a missing child; e.g. if rg_tab is absent, id equals
                    // R.id.rg_tab and its resource name goes into the message.
                    String resourceName = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            default:
                {
                    EvaluateDialogFragment fragment = this.fragment;
                    EvaluateDialogFragment.PagerAdapter adapter = new EvaluateDialogFragment.PagerAdapter(fragment);
                    // Pages are added in the order grammar, optional pronounce, polish, so
                    // positions shift: without a score result polish is page two, otherwise page
                    // three.
                    adapter.addPage(new EvaluateGrammarFragment(), EvaluateType.GRAMMAR);
                    // Kotlin Lazy's getValue creates the view model on first access if it does not
                    // exist yet.
                    Lazy viewModel = fragment.viewModel;
                    // The pronounce tab is only shown once a score result is available
                    if (((EvaluateViewModel) viewModel.getValue()).getEvaluateState().scoreState.value instanceof ScoreState.Success
                            || ((EvaluateViewModel) viewModel.getValue()).getEvaluateState().scoreState.hasError()) {
                        // Added when the score state holds a ScoreState.Success or reports an
                        // error; any other state leaves the pronounce page out entirely.
                        adapter.addPage(new EvaluatePronounceFragment(), EvaluateType.PRONOUNCE);
                    }
                    adapter.addPage(new EvaluatePolishFragment(), EvaluateType.POLISH);
                    return adapter;
                }
        }
    }
}
