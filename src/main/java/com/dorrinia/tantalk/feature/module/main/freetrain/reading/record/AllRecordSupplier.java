/*
 * Builds the parts of the all-records list for AllRecordFragment, picked by index. Case 0 inflates
 * the screen binding. Case 1 builds a RecordAdapter with an empty-state view and an
 * AllRecordListener. Any other index asks the view model to reload. The adapter case reads
 * fragment.getBinding(), so the binding must exist before that case runs.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record;

import com.dorrinia.tantalk.R$string;
import com.dorrinia.tantalk.databinding.EmptyRecordViewBinding;
import com.dorrinia.tantalk.databinding.FragmentAllRecordBinding;
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.DataEvent;

import functions.ProducerFunction;
import unit.UnitValue;

public final class AllRecordSupplier implements ProducerFunction {
    // Selects which value this supplier produces: 0 the binding, 1 the adapter, else a reload.
    public final int index;
    public final AllRecordFragment fragment;

    public AllRecordSupplier(AllRecordFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        UnitValue unitValue = UnitValue.INSTANCE;
        AllRecordFragment fragment = this.fragment;
        switch (index) {
            case 0:
                // Uses the inflate overload that takes no parent, so the root view comes back
                // unattached.
                FragmentAllRecordBinding fragmentAllRecordBinding = FragmentAllRecordBinding.inflate(fragment.getLayoutInflater());
                return fragmentAllRecordBinding;
            case 1:
                // Passes false here, while the my-records supplier passes true; the meaning of the
                // flag lives in RecordAdapter.
                final RecordAdapter allRecordAdapter = new RecordAdapter(false);
                // The empty view is inflated against the screen's root for layout params, before
                // being handed to the adapter.
                final EmptyRecordViewBinding recordViewBinding = EmptyRecordViewBinding.inflate(fragment.getLayoutInflater(), fragment.getBinding().getRoot());
                recordViewBinding.tips.setText(fragment.getString(R$string.label_empty_all_record_tips));
                allRecordAdapter.setEmptyView(recordViewBinding.root);
                // Turns the empty view on as soon as the adapter is created.
                allRecordAdapter.setEmptyVisible(true);
                allRecordAdapter.actionListener = new AllRecordListener(fragment);
                return allRecordAdapter;
            default:
                AllRecordViewModel viewModel = fragment.getAllRecordViewModel();
                DataEvent value = (DataEvent) fragment.getReadingViewModel().data.getValue();
                // When data holds no DataEvent, reload gets null content instead of failing on a
                // null dereference.
                viewModel.reload(value != null ? value.getContent() : null, false);
                return unitValue;
        }
    }
}
