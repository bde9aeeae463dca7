/*
 * Supplies lazily computed values for the polish fragment. Type 0 inflates the polish layout,
 * verifies each required child in a fixed order and wraps them in a FragmentEvaluatePolishBinding.
 * Any other type creates a PolishFragmentStateAdapter for the same fragment. Each invoke builds a
 * new object, so any reuse depends on whoever holds this function.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.widget.SelectableTextView;
import com.dorrinia.tantalk.databinding.FragmentEvaluatePolishBinding;

import kotlin.jvm.functions.Function0;

// Lazy initializer: 0 inflates the polish binding, otherwise creates the pager adapter.
public final class PolishFragmentLazyInit implements Function0 {
    public final int type;
    public final EvaluatePolishFragment fragment;

    public PolishFragmentLazyInit(EvaluatePolishFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                {
                    // A null parent with attachToRoot false leaves the root unattached; the root
                    // is later cast to FrameLayout for the binding.
                    View view = fragment.getLayoutInflater().inflate(R.layout.fragment_evaluate_polish, null, false);
                    // id tracks the current lookup, so the first missing child decides the error
                    // message; ll_context is only checked for presence and is not stored in the
                    // binding.
                    int id = R.id.ll_context;
                    if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                        id = R.id.tab_layout_polish;
                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
                        if (tabLayout != null) {
                            id = R.id.tv_above;
                            SelectableTextView tvAbove = (SelectableTextView) ViewBindings.findChildViewById(view, id);
                            if (tvAbove != null) {
                                id = R.id.tv_original;
                                SelectableTextView tvOriginal = (SelectableTextView) ViewBindings.findChildViewById(view,
                                        id);
                                if (tvOriginal != null) {
                                    id = R.id.view_pager2_polish;
                                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
                                    if (viewPager != null) {
                                        // tvAbove and tvOriginal share a type, so swapping them
                                        // here would still compile but bind the wrong views.
                                        return new FragmentEvaluatePolishBinding((FrameLayout) view, tabLayout, tvAbove,
                                                tvOriginal, viewPager);
                                    }
                                }
                            }
                        }
                    }
                    // Example: if tab_layout_polish is missing, id already equals
                    // R.id.tab_layout_polish and that resource name appears in the
                    // NullPointerException.
                    String resourceName = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            default:
                // Every type other than 0 lands here, so a wrong type returns an adapter where a
                // binding was expected.
                return new EvaluatePolishFragment.PolishFragmentStateAdapter(fragment);
        }
    }
}
