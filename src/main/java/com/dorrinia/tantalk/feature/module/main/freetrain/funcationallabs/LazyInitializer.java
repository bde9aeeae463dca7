/*
 * Supplies parts of FunctionalLabsActivity, and the index fixed at construction decides what
 * invoke returns: the activity's view binding, a list adapter with a placeholder empty view, or
 * Unit after it starts the lab load. The adapter case reads the activity's binding, so that
 * binding must be obtainable before the adapter is built. The load case gets the activity's
 * FunctionalLabsViewModel and launches the load coroutine in its scope.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.funcationallabs;

import androidx.lifecycle.ViewModelProvider;

import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.base.BaseUtils;
import com.dorrinia.tantalk.databinding.ActivityFuncationalLabsBinding;
import com.dorrinia.tantalk.databinding.PlaceHolderBinding;
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.AdapterItemClickListener;
import com.dorrinia.tantalk.model.PlaceHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Providers for {@link FunctionalLabsActivity}: 0 inflates the binding, 1 builds the adapter,
 * any other index starts loading the labs.
 */
public final class LazyInitializer implements Function0 {

    public final int index;

    public final FunctionalLabsActivity activity;

    public LazyInitializer(FunctionalLabsActivity functionalLabsActivity, int i) {
        this.index = i;
        this.activity = functionalLabsActivity;
    }

    @Override
    public final Object invoke() {
        FunctionalLabsActivity thisObject = activity;
        switch (this.index) {
            // Inflates the layout binding from the activity's own LayoutInflater, and each call of
            // this case returns a new binding.
            case 0:
                int i = FunctionalLabsActivity.DEFAULT_STATE;
                // The inflate code the minifier inlined stands in LazyInitializer.kept-out.java.
                return ActivityFuncationalLabsBinding.inflate(thisObject.getLayoutInflater());
            case 1:
                int i2 = FunctionalLabsActivity.DEFAULT_STATE;
                FunctionAdapter adapterObj = new FunctionAdapter();
                // Reading getBinding() forces the activity binding to be built first, and
                // the placeholder is inflated against its root.
                PlaceHolderBinding inflateAdapter = PlaceHolderBinding.inflate(thisObject.getLayoutInflater(), ((ActivityFuncationalLabsBinding) thisObject.getBinding()).getRoot());
                // The placeholder root becomes the adapter's empty view, and the same binding is
                // wrapped in a PlaceHolder kept on the activity, so both point at one view.
                adapterObj.setEmptyView(inflateAdapter.getRoot());
                thisObject.setPlaceHolder(new PlaceHolder(inflateAdapter));
                adapterObj.setEmptyViewEnable(true);
                adapterObj.setOnItemClickListener(new AdapterItemClickListener<>(adapterObj, thisObject, 1));
                return adapterObj;
            default:
                int i3 = FunctionalLabsActivity.DEFAULT_STATE;
                // ViewModelProvider scoped to the activity returns the same
                // FunctionalLabsViewModel on repeat calls, so each invoke of this case launches
                // another load on that one instance.
                FunctionalLabsViewModel viewModel = new ViewModelProvider(thisObject).get(FunctionalLabsViewModel.class);
                viewModel.getClass();
                BaseUtils.launchInViewModelScope(viewModel, new LoadFunctionalLabsCoroutine(viewModel, null));
                return Unit.INSTANCE;
        }
    }
}
