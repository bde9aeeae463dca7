package com.dorrinia.tantalk.feature.module.main.freetrain.funcationallabs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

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
        // The index is fixed at construction, so each instance only ever produces one kind of
        // value.
        FunctionalLabsActivity thisObject = activity;
        switch (this.index) {
            case 0:
                int i = FunctionalLabsActivity.DEFAULT_STATE;
                // Inflated with a null parent and attach=false; the binding's root is the inflated
                // view itself.
                View inflateActivity = thisObject.getLayoutInflater().inflate(R.layout.activity_funcational_labs, null, false);
                // viewId tracks the view currently being looked up, so the exception below names
                // the first one that is missing.
                int viewId = R.id.iv_back;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflateActivity, viewId);
                if (imageView != null) {
                    viewId = R.id.rv_functions;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflateActivity, viewId);
                    if (recyclerView != null) {
                        viewId = R.id.toolbar;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflateActivity, viewId);
                        if (relativeLayout != null) {
                            viewId = R.id.tv_title;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflateActivity, viewId);
                            if (textView != null) {
                                viewId = R.id.tv_wish;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflateActivity, viewId);
                                // The toolbar and title are only checked for presence; only the
                                // back button, list and wish text go into the binding.
                                if (textView2 != null) {
                                    return new ActivityFuncationalLabsBinding((ConstraintLayout) inflateActivity, imageView, recyclerView, textView2);
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the five child views is absent from the layout.
                throw new NullPointerException("Missing required view with ID: ".concat(inflateActivity.getResources().getResourceName(viewId)));
            case 1:
                int i2 = FunctionalLabsActivity.DEFAULT_STATE;
                FunctionAdapter adapterObj = new FunctionAdapter();
                // Reading binding.getValue() forces the activity binding to be built first, and
                // the placeholder is inflated against its root.
                PlaceHolderBinding inflateAdapter = PlaceHolderBinding.inflate(thisObject.getLayoutInflater(), ((ActivityFuncationalLabsBinding) thisObject.binding.getValue()).root);
                adapterObj.r(inflateAdapter.root);
                // Also sets the activity's placeHolder as a side effect, so this provider must run
                // before anything reads that field.
                thisObject.placeHolder = new PlaceHolder(inflateAdapter);
                adapterObj.s(true);
                adapterObj.b = new AdapterItemClickListener(adapterObj, thisObject, 1);
                return adapterObj;
            default:
                int i3 = FunctionalLabsActivity.DEFAULT_STATE;
                FunctionalLabsViewModel viewModel = (FunctionalLabsViewModel) thisObject.viewModel.getValue();
                viewModel.getClass();
                // Only starts the load and returns Unit at once; the labs arrive later through the
                // view model.
                BaseUtils.launchInViewModelScope(viewModel, new LoadFunctionalLabsCoroutine(viewModel, null));
                return Unit.INSTANCE;
        }
    }
}
