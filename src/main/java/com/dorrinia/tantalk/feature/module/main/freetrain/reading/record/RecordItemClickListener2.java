/*
 * Forwards a click on a record row to the adapter's RecordActionListener, picking the callback by
 * index: 0 replay, 1 play, 2 open, 3 delete, and any other value share. The listener is read from
 * the adapter at click time rather than stored. A listener set or replaced after this object is
 * built still gets the click, and a null listener makes the click do nothing. Each callback
 * receives the holder's absolute adapter position at the moment of the click.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record;

import android.view.View;

public final class RecordItemClickListener2 implements View.OnClickListener {
    /**
     * Kept so that actionListener can be looked up fresh on every click.
     */
    public final RecordAdapter adapter;
    // Selects which listener action a click triggers.
    public final int index;
    /**
     * The holder is stored instead of a fixed position, so moves and removals since binding are
     * reflected in the position reported.
     */
    public final RecordAdapter.VH holder;

    public RecordItemClickListener2(RecordAdapter adapter, RecordAdapter.VH holder, int index) {
        this.index = index;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                RecordAdapter adapter = this.adapter;
                RecordAdapter.VH holder = this.holder;
                RecordActionListener actionListener = adapter.actionListener;
                if (actionListener != null) {
                    // getAbsoluteAdapterPosition returns RecyclerView.NO_POSITION (-1) when the
                    // holder is not bound to an item. The callback receives that value as is.
                    actionListener.onRecordReplay(holder.getAbsoluteAdapterPosition());
                    break;
                }
                break;
            case 1:
                RecordAdapter adapter2 = this.adapter;
                RecordAdapter.VH holder2 = this.holder;
                RecordActionListener actionListener2 = adapter2.actionListener;
                if (actionListener2 != null) {
                    actionListener2.onRecordPlay(holder2.getAbsoluteAdapterPosition());
                    break;
                }
                break;
            case 2:
                RecordAdapter adapter3 = this.adapter;
                RecordAdapter.VH holder3 = this.holder;
                RecordActionListener actionListener3 = adapter3.actionListener;
                if (actionListener3 != null) {
                    actionListener3.onRecordOpen(holder3.getAbsoluteAdapterPosition());
                    break;
                }
                break;
            case 3:
                RecordAdapter adapter4 = this.adapter;
                RecordAdapter.VH holder4 = this.holder;
                RecordActionListener recordActionListener = adapter4.actionListener;
                if (recordActionListener != null) {
                    recordActionListener.onRecordDelete(holder4.getAbsoluteAdapterPosition());
                    break;
                }
                break;
            // Any index outside 0 to 3, including a negative one, ends up here as a share.
            default:
                RecordAdapter adapter5 = this.adapter;
                RecordAdapter.VH holder5 = this.holder;
                RecordActionListener recordActionListener2 = adapter5.actionListener;
                if (recordActionListener2 != null) {
                    recordActionListener2.onRecordShare(holder5.getAbsoluteAdapterPosition());
                    break;
                }
                break;
        }
    }
}
