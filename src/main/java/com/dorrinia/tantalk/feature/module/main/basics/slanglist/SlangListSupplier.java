/*
 * Supplies the slang list activity's lazily built objects and one callback, picked by a fixed
 * type. These are a refresh that launches SlangListRefreshCoroutine, the placeholder wrapper, the
 * inflated view binding, the view model factory, the list adapter wired to play audio, and the
 * vocabulary type read from the launching intent. Apart from the refresh, each call builds a new
 * object or reads the intent again.
 */
package com.dorrinia.tantalk.feature.module.main.basics.slanglist;

import android.app.Application;
import android.view.View;

import android.widget.LinearLayout;
import androidx.core.content.IntentCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.base.BaseUtils;
import com.dorrinia.tantalk.core.base.BaseViewModelFactory;
import com.dorrinia.tantalk.databinding.ActivitySlangListBinding;
import com.dorrinia.tantalk.databinding.PlaceHolderBinding;
import com.dorrinia.tantalk.databinding.ToolbarBinding;
import com.dorrinia.tantalk.model.PlaceHolder;
import com.dorrinia.tantalk.model.VocabularyType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


/**
 * Lazy producers and callbacks of the slang list screen; the type selects which one.
 */
public final class SlangListSupplier implements Function0<Object> {
    /**
     * 0 is the refresh, 1 the placeholder, 2 the binding, 3 the view model factory, 4 the adapter,
     * and any other value the intent's vocabulary type.
     */
    public final int type;
    public final SlangListActivity activity;

    public SlangListSupplier(SlangListActivity slangListActivity, int type) {
        this.type = type;
        this.activity = slangListActivity;
    }

    @Override
    public final Object invoke() {
        SlangListActivity slangListActivity = this.activity;
        switch (this.type) {
            case 0: {
                int defaultType = SlangListActivity.DEFAULT_TYPE;
                SlangListViewModel slangViewModel = slangListActivity.getSlangViewModel();
                BaseUtils.launchInViewModelScope(slangViewModel, new SlangListRefreshCoroutine(slangViewModel, null));
                return Unit.INSTANCE;
            }
            case 1: {
                int defaultType = SlangListActivity.DEFAULT_TYPE;
                return new PlaceHolder(slangListActivity.getBinding().placeHolder);
            }
            case 2: {
                int defaultType = SlangListActivity.DEFAULT_TYPE;
                // Inflated without a parent, so the returned root is detached and the caller
                // decides where it goes.
                View root = slangListActivity.getLayoutInflater().inflate(R.layout.activity_slang_list, null, false);
                // the id of the view being looked up, reported if it is missing
                int viewId = R.id.place_holder;
                // viewId is updated before each lookup, so the exception below names the first
                // required child that is missing, checked in order: place holder, recycler view,
                // then title bar.
                View placeHolderView = ViewBindings.findChildViewById(root, viewId);
                if (placeHolderView != null) {
                    PlaceHolderBinding placeHolderBinding = PlaceHolderBinding.bind(placeHolderView);
                    viewId = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, viewId);
                    if (recyclerView != null) {
                        viewId = R.id.title_bar;
                        View toolbarView = ViewBindings.findChildViewById(root, viewId);
                        if (toolbarView != null) {
                            // The root must be a LinearLayout, or this cast fails.
                            return new ActivitySlangListBinding((LinearLayout) root, placeHolderBinding, recyclerView, ToolbarBinding.bind(toolbarView));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
            }
            case 3: {
                int defaultType = SlangListActivity.DEFAULT_TYPE;
                Application application = slangListActivity.getApplication();
                // The lazy value is cast straight to VocabularyType, and a null value leads to an
                // empty type id below.
                VocabularyType vocabularyType = (VocabularyType) slangListActivity.getVocabularyTypeLazy();
                String typeId = vocabularyType != null ? vocabularyType.getTypeId() : null;
                // A missing vocabulary type or id becomes an empty string, so the factory always
                // receives a non-null id.
                if (typeId == null) {
                    typeId = "";
                }
                return new BaseViewModelFactory(application, typeId);
            }
            case 4: {
                int defaultType = SlangListActivity.DEFAULT_TYPE;
                SlangListAdapter slangListAdapter = new SlangListAdapter();
                // The flip listener is the holder, whose playSlangAudio picks the recording by
                // accent setting.
                slangListAdapter.setFlipListener(new SlangListActivityHolder(slangListActivity));
                return slangListAdapter;
            }
            default: {
                int defaultType = SlangListActivity.DEFAULT_TYPE;
                // IntentCompat returns null when the intent has no extra under this key; the
                // factory case above turns that into an empty type id.
                return (VocabularyType) IntentCompat.getParcelableExtra(slangListActivity.getIntent(), "KEY_VOCABULARY_TYPE", VocabularyType.class);
            }
        }
    }
}
