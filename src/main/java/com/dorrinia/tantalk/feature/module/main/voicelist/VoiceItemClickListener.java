/*
 * Handles taps on a row of the voice list. The constructor that is called fixes the variant, since
 * both take the same two objects and differ only in argument order. Variant 0 moves the adapter's
 * single selection to the tapped row and then notifies the select listener. Variant 1 only passes
 * the row's position to the listener.
 */
package com.dorrinia.tantalk.feature.module.main.voicelist;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VoiceItemClickListener implements View.OnClickListener {
    public final int variant;
    public final VoiceAdapter.VH holder;
    public final VoiceAdapter adapter;

    public VoiceItemClickListener(VoiceAdapter.VH viewHolder, VoiceAdapter voiceAdapter) {
        this.variant = 0;
        this.holder = viewHolder;
        this.adapter = voiceAdapter;
    }

    public VoiceItemClickListener(VoiceAdapter voiceAdapter, VoiceAdapter.VH viewHolder) {
        this.variant = 1;
        this.adapter = voiceAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                VoiceAdapter.VH viewHolder = this.holder;
                int position = viewHolder.getAbsoluteAdapterPosition();
                VoiceAdapter voiceAdapter = this.adapter;
                int previousPosition = voiceAdapter.getSelectedPosition();
                // For example, with row 2 selected, a tap on row 5 sets the selection to 5 and
                // refreshes rows 2 and 5 so both redraw; a second tap on row 5 skips this block.
                if (position != previousPosition) {
                    voiceAdapter.setSelectedPosition(viewHolder.getAbsoluteAdapterPosition());
                    voiceAdapter.notifyItemChanged(previousPosition);
                    voiceAdapter.notifyItemChanged(voiceAdapter.getSelectedPosition());
                }
                // The listener is called even when the selection did not change, so repeated taps
                // on the same row still reach it.
                Function1<Integer, Unit> selectListener = voiceAdapter.getSelectListener();
                if (selectListener != null) {
                    selectListener.invoke(viewHolder.getAbsoluteAdapterPosition());
                }
                return;
            }
            default: {
                Function1<Integer, Unit> selectListener = this.adapter.getSelectListener();
                if (selectListener != null) {
                    selectListener.invoke(this.holder.getAbsoluteAdapterPosition());
                }
                return;
            }
        }
    }
}
