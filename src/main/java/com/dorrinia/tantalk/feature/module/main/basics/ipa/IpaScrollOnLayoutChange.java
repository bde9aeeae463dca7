/*
 * A one-shot layout listener that scrolls a list to a stored position once the next layout pass
 * has run. Mode selects the target: IpaActivity's own recyclerView, or a RecyclerView passed in
 * directly.
 */
package com.dorrinia.tantalk.feature.module.main.basics.ipa;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class IpaScrollOnLayoutChange implements View.OnLayoutChangeListener {
    // 0: target is an IpaActivity, otherwise a RecyclerView
    public final int mode;
    /**
     * KeyEvent.Callback is implemented by both Activity and View, which lets this one field hold
     * either target. Mode must match the target's real type, because each branch casts without
     * checking.
     */
    public final KeyEvent.Callback target;
    public final int position;

    public IpaScrollOnLayoutChange(KeyEvent.Callback callback, int i, int i2) {
        this.mode = i2;
        this.target = callback;
        this.position = i;
    }

    @Override
    public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        int position = this.position;
        KeyEvent.Callback callback = this.target;
        // The listener unregisters itself before scrolling, so later layout changes of the same
        // view do not scroll again.
        view.removeOnLayoutChangeListener(this);
        switch (this.mode) {
            case 0:
                ((IpaActivity) callback).getBinding().recyclerView.scrollToPosition(position);
                return;
            default:
                ((RecyclerView) callback).scrollToPosition(position);
                return;
        }
    }
}
