/*
 * Supplies one of three values for an AskQuestionsFragment, chosen by the type fixed at
 * construction. Type 0 gives a new TaggedHandler on the main looper, type 1 gives the record id
 * argument, and any other type gives a new GestureDetector.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail;

import android.os.BaseBundle;
import android.os.Looper;
import android.view.GestureDetector;

import app.aicall.TaggedHandler;

public final class AskQuestionsProvider implements kotlin.jvm.functions.Function0<Object> {
    public final int type;
    public final AskQuestionsFragment fragment;

    public AskQuestionsProvider(AskQuestionsFragment askQuestionsFragment, int i) {
        this.type = i;
        this.fragment = askQuestionsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                Looper mainLooper = Looper.getMainLooper();
                return new TaggedHandler(this.fragment, mainLooper, 6);
            }
            case 1: {
                BaseBundle arguments = this.fragment.getArguments();
                if (arguments != null) {
                    String recordId = arguments.getString("key_record_id");
                    if (recordId != null) {
                        return recordId;
                    }
                }
                // Returns an empty string when there are no arguments or key_record_id is absent,
                // so this case never returns null.
                return "";
            }
            // Any type other than 0 or 1 falls here, and ReadingGestureListener gets the fragment
            // and 0.
            default: {
                AskQuestionsFragment fragment = this.fragment;
                return new GestureDetector(fragment.getContext(), new ReadingGestureListener(fragment, 0));
            }
        }
    }

}
