/*
 * Routes clicks from several slang fragment views to one of three fragment actions chosen by a
 * fixed type: the card click handler, playback of the current word's audio, or the next-word
 * handler. For playback it gathers the fragment's view model, current slang and hosting activity,
 * then launches a PlaySlangAudio coroutine in the view model's scope.
 */
package com.dorrinia.tantalk.feature.module.main.basics.slang;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.dorrinia.tantalk.core.base.BaseUtils;
import com.dorrinia.tantalk.feature.module.main.basics.glossary.StateActionHandler;
import com.dorrinia.tantalk.model.FetchSlangResult;

/**
 * Click handler shared by the slang fragment's views; the type selects the action.
 */
public final class SlangClickListener implements View.OnClickListener {
    /**
     * Values 0 to 3 call onCardClick, 4 plays audio, and 5 or any other value calls onNextClick.
     */
    public final int type;
    public final SlangFragment fragment;

    public SlangClickListener(SlangFragment slangFragment, int type) {
        this.type = type;
        this.fragment = slangFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.fragment.onCardClick();
                return;
            case 1:
                this.fragment.onCardClick();
                return;
            case 2:
                this.fragment.onCardClick();
                return;
            case 3:
                this.fragment.onCardClick();
                return;
            case 4:
                SlangFragment slangFragment = this.fragment;
                SlangViewModel viewModel = (SlangViewModel) slangFragment.viewModelLazy.getValue();
                FragmentActivity activity = slangFragment.getActivity();
                // The activity is null when the fragment is not attached, or may be some other
                // type; in either case the click does nothing.
                AppCompatActivity appCompatActivity = activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
                if (appCompatActivity != null) {
                    FetchSlangResult.Slang slang = slangFragment.getCurrentSlang();
                    // The handler is only built and passed to the coroutine here; nothing in this
                    // method runs it.
                    StateActionHandler handler = new StateActionHandler(slangFragment, 2);
                    BaseUtils.launchInViewModelScope(viewModel, new PlaySlangAudio(slang, viewModel, appCompatActivity, handler, null));
                    return;
                }
                return;
            case 5:
                this.fragment.onNextClick();
                return;
            default:
                this.fragment.onNextClick();
                return;
        }
    }
}
