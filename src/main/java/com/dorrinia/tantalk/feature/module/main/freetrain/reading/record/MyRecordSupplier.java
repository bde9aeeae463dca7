/*
 * Builds the parts of the my-records list for MyRecordFragment, picked by index. Case 0 inflates
 * the shared FragmentAllRecordBinding layout. Case 1 builds a RecordAdapter with an empty-state
 * view and a RecordItemClickListener. Any other index reloads the view model from the reading view
 * model's current data. The adapter case reads fragment.getBinding().root, so the binding must
 * exist before that case runs.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record;

import com.dorrinia.tantalk.R$string;
import com.dorrinia.tantalk.databinding.EmptyRecordViewBinding;
import com.dorrinia.tantalk.databinding.FragmentAllRecordBinding;
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.DataEvent;

import functions.ProducerFunction;
import unit.UnitValue;

public final class MyRecordSupplier implements ProducerFunction {
    // Selects which value this supplier produces: 0 the binding, 1 the adapter, else a reload.
    public final int index;
    public final MyRecordFragment fragment;

    public MyRecordSupplier(MyRecordFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        UnitValue unitValue = UnitValue.INSTANCE;
        MyRecordFragment fragment = this.fragment;
        switch (index) {
            case 0:
                // Reuses the all-records layout binding, so both screens share one view hierarchy.
                FragmentAllRecordBinding fragmentAllRecordBinding = FragmentAllRecordBinding.inflate(fragment.getLayoutInflater());
                return fragmentAllRecordBinding;
            case 1:
                // True here, while the all-records and thumbs-up suppliers pass false; this is the
                // only difference in how the adapters are built.
                final RecordAdapter myRecordAdapter = new RecordAdapter(true);
                final EmptyRecordViewBinding recordViewBinding = EmptyRecordViewBinding.inflate(fragment.getLayoutInflater(), fragment.getBinding().root);
                recordViewBinding.tips.setText(fragment.getString(R$string.label_empty_my_record_tips));
                myRecordAdapter.setEmptyView(recordViewBinding.root);
                myRecordAdapter.setEmptyVisible(true);
                // Row actions go to RecordItemClickListener, which holds the fragment.
                myRecordAdapter.actionListener = new RecordItemClickListener(fragment);
                return myRecordAdapter;
            default:
                MyRecordViewModel viewModel = fragment.getMyRecordViewModel();
                DataEvent value = (DataEvent) fragment.getReadingViewModel().data.getValue();
                // When data holds no DataEvent, reload gets null content; false is passed as the
                // second argument, as in the other record suppliers.
                viewModel.reload(value != null ? value.getContent() : null, false);
                return unitValue;
        }
    }
}
