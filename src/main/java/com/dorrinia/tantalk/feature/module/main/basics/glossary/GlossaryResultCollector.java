/*
 * Receives flow emissions for one of three view models, chosen by kind: 0 for glossary, 1 for
 * slang, and any other value for free training. For glossary and slang, each emitted page is
 * appended to the view model's cache list, and a merged result is built from the latest totals and
 * the whole cache. That result is saved to AppSettings before it is posted to the view model's
 * LiveData. The free training case just forwards the LoadStatus.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossary;

import androidx.lifecycle.MutableLiveData;

import app.settings.AppSettings;

import com.dorrinia.tantalk.core.base.BaseAndroidViewModel;
import com.dorrinia.tantalk.feature.module.main.basics.slang.SlangViewModel;
import com.dorrinia.tantalk.feature.module.main.freetrain.FreeTrainViewModel;
import com.dorrinia.tantalk.model.FetchGlossaryResult;
import com.dorrinia.tantalk.model.FetchSlangResult;
import com.dorrinia.tantalk.model.LoadStatus;

import java.util.Collection;

import runtime.UnitValue;

public final class GlossaryResultCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int kind;
    public final BaseAndroidViewModel viewModel;

    /**
     * kind must match the concrete type of the view model, or the casts in emit throw a
     * ClassCastException.
     */
    public GlossaryResultCollector(BaseAndroidViewModel baseAndroidViewModel, int i) {
        this.kind = i;
        this.viewModel = baseAndroidViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0: {
                FetchGlossaryResult fetchGlossaryResult = (FetchGlossaryResult) obj;
                GlossaryViewModel glossaryViewModel = (GlossaryViewModel) this.viewModel;
                // The cache only grows; with 20 cached glossaries and a page of 10, it holds 30,
                // and the merged result is built from all 30.
                glossaryViewModel.cachedGlossaries.addAll((Collection) fetchGlossaryResult.getGlossaryList());
                MutableLiveData glossaryResult = glossaryViewModel.glossaryResult;
                // The word count comes from the latest emission, not from a sum across pages.
                FetchGlossaryResult mergedResult = new FetchGlossaryResult(fetchGlossaryResult.getWordsNum(),
                        kotlin.collections.u_2.B0(glossaryViewModel.cachedGlossaries));
                // Settings are written first, so observers notified by setValue already find the
                // merged data stored; setValue must run on the main thread.
                AppSettings.Companion.getInstance().setGlossaryData(mergedResult);
                glossaryResult.setValue(mergedResult);
                return UnitValue.INSTANCE;
            }
            case 1: {
                FetchSlangResult fetchSlangResult = (FetchSlangResult) obj;
                SlangViewModel slangViewModel = (SlangViewModel) this.viewModel;
                slangViewModel.cachedSlangs.addAll((Collection) fetchSlangResult.getSlangList());
                MutableLiveData slangResult = slangViewModel.slangResult;
                FetchSlangResult mergedResult = new FetchSlangResult(fetchSlangResult.getWordsNum(),
                        fetchSlangResult.getFinishedWordsNum(), kotlin.collections.u_2.B0(slangViewModel.cachedSlangs));
                AppSettings.Companion.getInstance().setSlangData(mergedResult);
                slangResult.setValue(mergedResult);
                return UnitValue.INSTANCE;
            }
            default: {
                LoadStatus loadStatus = (LoadStatus) obj;
                ((FreeTrainViewModel) this.viewModel).loadStatus.setValue(loadStatus);
                return UnitValue.INSTANCE;
            }
        }
    }
}
