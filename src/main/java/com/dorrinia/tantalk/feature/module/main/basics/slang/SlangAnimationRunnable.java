/*
 * Runs one of the slang fragment's two card animators against a given layout, packaged as a
 * Runnable so the start can be posted and happen later. The animator is fetched from the fragment
 * when run executes, not when the runnable is built.
 */
package com.dorrinia.tantalk.feature.module.main.basics.slang;

import android.animation.AnimatorSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Starts one of the fragment's animators on the given layout:
 * type 0 uses the enter animator, any other type the exit animator.
 */
public final class SlangAnimationRunnable implements Runnable {
    /**
     * Selects the animator: 0 picks the front animator, every other value picks the back animator.
     */
    public final int type;
    public final SlangFragment fragment;
    public final ConstraintLayout layout;

    public SlangAnimationRunnable(SlangFragment slangFragment, ConstraintLayout constraintLayout, int type) {
        this.type = type;
        this.fragment = slangFragment;
        this.layout = constraintLayout;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                SlangFragment slangFragment = this.fragment;
                ConstraintLayout constraintLayout = this.layout;
                // The target is set right before each start, so the shared animator acts on this
                // layout even if it last ran on another view.
                slangFragment.getFrontAnimator().setTarget(constraintLayout);
                slangFragment.getFrontAnimator().start();
                return;
            }
            default: {
                SlangFragment slangFragment = this.fragment;
                ConstraintLayout constraintLayout = this.layout;
                slangFragment.getBackAnimator().setTarget(constraintLayout);
                slangFragment.getBackAnimator().start();
                return;
            }
        }
    }
}
