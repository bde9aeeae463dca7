/*
 * Binds section header rows of the IPA list. The adapter calls onCreate to build a HeaderVH and
 * onBind to fill it from an IpaEntity. The held IpaAdapter supplies the context used to format the
 * count text.
 */
package com.dorrinia.tantalk.feature.module.main.basics.ipa;

import android.content.Context;
import android.view.ViewGroup;

import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.databinding.ItemPrHeaderBinding;
import com.dorrinia.tantalk.model.IpaEntity;

import com.chad.library.adapter.base.BaseMultiItemAdapter;

public final class IpaHeaderBinder implements BaseMultiItemAdapter.OnMultiItemAdapterListener<IpaEntity, IpaAdapter.HeaderVH> {
    public final IpaAdapter adapter;

    public IpaHeaderBinder(IpaAdapter ipaAdapter) {
        this.adapter = ipaAdapter;
    }

    @Override
    public IpaAdapter.HeaderVH onCreate(Context context, ViewGroup parent, int viewType) {
        return new IpaAdapter.HeaderVH(parent);
    }

    @Override
    public void onBind(IpaAdapter.HeaderVH headerVH, int position, IpaEntity ipaEntity) {
        // Entities that are not IpaEntity.Header leave the holder untouched, so it keeps whatever
        // it last displayed.
        if (ipaEntity instanceof IpaEntity.Header) {
            ItemPrHeaderBinding binding = headerVH.getBinding();
            // 8 is View.GONE and 0 is View.VISIBLE, so a header at position 0 has no divider above
            // it while every later header shows one.
            binding.divider.setVisibility(position == 0 ? 8 : 0);
            String title = ((IpaEntity.Header) ipaEntity).getTitle();
            binding.tvTitle.setText(title);
            // The count is boxed into the format argument array; for example, a count of 12 is
            // substituted into format_number_of_pronounce_norms.
            binding.tvCount.setText(this.adapter.getContext().getString(R.string.format_number_of_pronounce_norms, new Object[]{Integer.valueOf(((IpaEntity.Header) ipaEntity).getCount())}));
        }
    }
}
