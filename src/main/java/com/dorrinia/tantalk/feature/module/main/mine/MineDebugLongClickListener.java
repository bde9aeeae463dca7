/*
 * Opens DebugActivity from the fragment's host activity when the bound view is long-pressed.
 */
package com.dorrinia.tantalk.feature.module.main.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorrinia.tantalk.feature.module.main.mine.debug.DebugActivity;

public final class MineDebugLongClickListener implements View.OnLongClickListener {
    public final MineFragment fragment;

    public MineDebugLongClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        MineFragment mineFragment = this.fragment;
        // requireActivity throws IllegalStateException when the fragment is detached instead of
        // returning null.
        Context context = mineFragment.requireActivity();
        if (context != null) {
            context.startActivity(new Intent(context, DebugActivity.class));
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
