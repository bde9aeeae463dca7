/*
 * Reacts to observed values for an ask-questions fragment, with the branch picked by the integer
 * kind fixed when the object is built, so one class can serve as several observer callbacks. Kind
 * 0 takes a bottom-dialog config and shows a dialog built from it. Kind 1 takes a load status and
 * reports whether the message was sent. Any other kind only refreshes the submit button. Every
 * path returns Unit.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.webview.WebViewCallTask;
import com.dorrinia.tantalk.core.widget.dialog.ConfigBottomDialogFragment;
import com.dorrinia.tantalk.model.BottomDialogConfig;
import com.dorrinia.tantalk.model.LoadStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AskQuestionsObserver implements Function1 {
    /**
     * Chooses the branch in invoke; any value other than 0 or 1 goes to the default branch.
     */
    public final int kind;
    public final AskQuestionsFragment fragment;

    public AskQuestionsObserver(AskQuestionsFragment askQuestionsFragment, int i) {
        this.kind = i;
        this.fragment = askQuestionsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        AskQuestionsFragment askQuestionsFragment = this.fragment;
        switch (i) {
            case 0:
                BottomDialogConfig config = (BottomDialogConfig) obj;
                // A null config is ignored, so the null written back to the message data below is
                // a no-op here.
                if (config != null) {
                    ConfigBottomDialogFragment configBottomDialogFragment = new ConfigBottomDialogFragment();
                    Bundle bundle = new Bundle();
                    // Skip is enabled only through the dialog's arguments bundle, before it is
                    // shown.
                    bundle.putBoolean("KEY_IS_SKIP_ENABLE", true);
                    configBottomDialogFragment.setArguments(bundle);
                    // The factory is given both the config and the dialog it belongs to.
                    configBottomDialogFragment.configDialogFragmentFactory = new WebViewCallTask(config, configBottomDialogFragment, 7);
                    configBottomDialogFragment.show(askQuestionsFragment.getChildFragmentManager(), (String) null);
                    // Clearing the message data after showing stops the same config being shown
                    // twice; this branch ignores the null that results.
                    askQuestionsFragment.getViewModel().getMessageData().setValue(null);
                    break;
                }
                break;
            case 1:
                LoadStatus loadStatus = (LoadStatus) obj;
                // Only success dismisses the fragment; failure leaves it open and only posts a
                // retry message. If the activity is null, neither case posts its string, and any
                // other status does nothing.
                if (loadStatus instanceof LoadStatus.Success) {
                    askQuestionsFragment.dismiss();
                    FragmentActivity activity = askQuestionsFragment.getActivity();
                    if (activity != null) {
                        org.slf4j.helpers.f_2.q(activity, askQuestionsFragment.getString(R.string.label_messaged));
                        break;
                    }
                } else if (loadStatus instanceof LoadStatus.Failure) {
                    FragmentActivity activity2 = askQuestionsFragment.getActivity();
                    if (activity2 != null) {
                        org.slf4j.helpers.f_2.q(activity2, askQuestionsFragment.getString(R.string.label_message_failed_please_try_again));
                        break;
                    }
                }
                break;
            default:
                askQuestionsFragment.updateSubmitButton();
                break;
        }
        return Unit.INSTANCE;
    }
}
