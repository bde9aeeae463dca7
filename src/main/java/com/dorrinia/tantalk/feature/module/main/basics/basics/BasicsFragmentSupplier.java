/*
 * Builds one of two results depending on the mode given at construction. Mode 0 inflates the
 * basics fragment layout and wraps it in a FragmentBasicsBinding, failing with a
 * NullPointerException that names the first required child view it cannot find. Any other mode
 * reads the fragment's MainViewModel and launches a FetchSystemConfigCoroutine on it through
 * BaseUtils.launch, returning Unit.
 */
package com.dorrinia.tantalk.feature.module.main.basics.basics;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.base.BaseUtils;
import com.dorrinia.tantalk.databinding.FragmentBasicsBinding;
import com.dorrinia.tantalk.databinding.PlaceHolderBinding;
import com.dorrinia.tantalk.feature.module.main.FetchSystemConfigCoroutine;
import com.dorrinia.tantalk.feature.module.main.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BasicsFragmentSupplier implements Function0<Object> {
    public final int switchingField;
    public final BasicsFragment fragment;

    public BasicsFragmentSupplier(BasicsFragment basicsFragment, int i) {
        this.switchingField = i;
        this.fragment = basicsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.switchingField) {
            case 0: {
                // Inflates and binds the fragment layout
                View view = this.fragment.getLayoutInflater().inflate(R.layout.fragment_basics, null, false);
                // missingId always holds the ID being looked up, so the error names the view that
                // failed; if the place holder is found but the recycler view is not, the message
                // names rv_fundamentals_section.
                int missingId = R.id.place_holder;
                View placeHolderView = ViewBindings.findChildViewById(view, missingId);
                if (placeHolderView != null) {
                    PlaceHolderBinding placeHolderBinding = PlaceHolderBinding.bind(placeHolderView);
                    missingId = R.id.rv_fundamentals_section;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(view, missingId);
                    if (recyclerView != null) {
                        missingId = R.id.top_bar;
                        // The top bar only has to exist; it is not passed into the binding.
                        if ((RelativeLayout) ViewBindings.findChildViewById(view, missingId) != null) {
                            // The cast assumes the layout's root is a ConstraintLayout.
                            return new FragmentBasicsBinding((ConstraintLayout) view, placeHolderBinding, recyclerView);
                        }
                    }
                }
                // Reached only after one of the lookups above returned null.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                // The view model is read through the fragment's delegate on every call, not stored
                // in this object.
                MainViewModel mainViewModel = (MainViewModel) this.fragment.mainViewModelDelegate.getValue();
                BaseUtils.launch(mainViewModel, new FetchSystemConfigCoroutine(mainViewModel));
                return Unit.INSTANCE;
            }
        }
    }
}
