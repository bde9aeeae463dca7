/*
 * Builds the parts of the thumbs-up records list for ThumbsUpRecordFragment, picked by index. Case
 * 0 inflates the shared FragmentAllRecordBinding layout. Case 1 builds a RecordAdapter with an
 * empty-state view and a ThumbsUpRecordListener. Any other index reloads the thumbs-up view model
 * from the reading view model's current data. The adapter case reads
 * fragment.getViewBinding().root, so the binding must exist before that case runs.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record;

import com.dorrinia.tantalk.R$string;
import com.dorrinia.tantalk.databinding.EmptyRecordViewBinding;
import com.dorrinia.tantalk.databinding.FragmentAllRecordBinding;
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.DataEvent;

import functions.ProducerFunction;
import unit.UnitValue;

public final class ThumbsUpRecordSupplier implements ProducerFunction {
    // Selects which value this supplier produces: 0 the binding, 1 the adapter, else a reload.
    public final int index;
    public final ThumbsUpRecordFragment fragment;

    public ThumbsUpRecordSupplier(ThumbsUpRecordFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        UnitValue unitValue = UnitValue.INSTANCE;
        ThumbsUpRecordFragment fragment = this.fragment;
        switch (index) {
            case 0:
                // Reuses the all-records layout binding rather than a layout of its own.
                FragmentAllRecordBinding fragmentAllRecordBinding = FragmentAllRecordBinding.inflate(fragment.getLayoutInflater());
                return fragmentAllRecordBinding;
            case 1:
                // False, matching the all-records supplier; only the my-records supplier passes
                // true.
                final RecordAdapter thumbsUpAdapter = new RecordAdapter(false);
                final EmptyRecordViewBinding recordViewBinding = EmptyRecordViewBinding.inflate(fragment.getLayoutInflater(), fragment.getViewBinding().root);
                // Only the tips text differs from the other record screens; here it uses the
                // thumbs-up empty message.
                recordViewBinding.tips.setText(fragment.getString(R$string.label_empty_thumb_up_record_tips));
                thumbsUpAdapter.setEmptyView(recordViewBinding.root);
                thumbsUpAdapter.setEmptyVisible(true);
                thumbsUpAdapter.actionListener = new ThumbsUpRecordListener(fragment);
                return thumbsUpAdapter;
            default:
                ThumbsUpRecordViewModel viewModel = fragment.getThumbsUpViewModel();
                DataEvent value = (DataEvent) fragment.getReadingViewModel().data.getValue();
                // When data holds no DataEvent, reload gets null content instead of failing on a
                // null dereference.
                viewModel.reload(value != null ? value.getContent() : null, false);
                return unitValue;
        }
    }
}
