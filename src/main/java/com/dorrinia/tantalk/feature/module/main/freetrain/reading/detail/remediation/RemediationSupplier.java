/*
 * Supplies values for a remediation fragment on demand, with kind choosing what is built or read.
 * Kinds 0 and 2 build a RemediationHandler on the main looper with codes 0 and 1. Kind 1 builds a
 * gesture detector. Kinds 3 to 5 read strings from the fragment's arguments, kind 6 reads an int,
 * and kind 7 and any other kind read parcelables. Each read tolerates missing arguments.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.remediation;

import android.os.Bundle;
import android.os.Looper;
import android.view.GestureDetector;

import androidx.core.os.BundleCompat;

import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.ReadingGestureListener;
import com.dorrinia.tantalk.model.LeaveMessageInfo;
import com.dorrinia.tantalk.model.ScoreInfo;

import kotlin.jvm.functions.Function0;

public final class RemediationSupplier implements Function0 {
    public final int kind;
    public final RemediationFragment fragment;

    public RemediationSupplier(RemediationFragment remediationFragment, int i) {
        this.kind = i;
        this.fragment = remediationFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The main looper makes the handler's messages run on the UI thread.
                return new RemediationHandler(this.fragment, Looper.getMainLooper(), 0);
            case 1:
                // The gesture detector uses the fragment's current context, so it should be
                // created while the fragment is attached.
                return new GestureDetector(this.fragment.getContext(), new ReadingGestureListener(this.fragment, 1));
            case 2:
                return new RemediationHandler(this.fragment, Looper.getMainLooper(), 1);
            case 3:
                // A missing bundle and a missing key both give an empty string, never null. For
                // example, no "key_sentence_id" returns "".
                String string = null;
                Bundle arguments = this.fragment.getArguments();
                if (arguments != null) {
                    string = arguments.getString("key_sentence_id");
                }
                return string != null ? string : "";
            case 4:
                String string2 = null;
                Bundle arguments2 = this.fragment.getArguments();
                if (arguments2 != null) {
                    string2 = arguments2.getString("key_record_id");
                }
                return string2 != null ? string2 : "";
            case 5:
                String string3 = null;
                Bundle arguments3 = this.fragment.getArguments();
                if (arguments3 != null) {
                    string3 = arguments3.getString("key_input");
                }
                return string3 != null ? string3 : "";
            case 6:
                Bundle arguments4 = this.fragment.getArguments();
                // A missing bundle gives boxed 0, and getInt also returns 0 when the key is
                // absent.
                return arguments4 != null ? Integer.valueOf(arguments4.getInt("key_duration")) : 0;
            case 7:
                Bundle arguments5 = this.fragment.getArguments();
                if (arguments5 == null) {
                    // Unlike the string kinds, the parcelable kinds return null when there are no
                    // arguments.
                    return null;
                }
                // BundleCompat reads the parcelable with a class check on every API level, and it
                // gives null when the key is absent.
                return (LeaveMessageInfo) BundleCompat.getParcelable(arguments5, "key_leave_message_info", LeaveMessageInfo.class);
            default:
                Bundle arguments6 = this.fragment.getArguments();
                if (arguments6 == null) {
                    return null;
                }
                // Every kind from 8 upward lands here and reads the score info.
                return (ScoreInfo) BundleCompat.getParcelable(arguments6, "key_score_info", ScoreInfo.class);
        }
    }
}
