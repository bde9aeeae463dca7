/*
 * Coroutine continuation for BaseWebViewActivity.runTask. It holds the activity, the resume
 * result, the label and an extra saved value.
 */
package com.dorrinia.tantalk.core.webview;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BaseWebViewZContinuation extends w8.c_2 {
        Object savedValue;
        int label;
        Object result;
        final BaseWebViewActivity activity;
        public BaseWebViewZContinuation(BaseWebViewActivity baseWebViewActivity, v8.e_2<? super BaseWebViewZContinuation> completion) {
            super((v8.e_2) completion);
            activity = baseWebViewActivity;
        }

        @Override
        @Nullable
        public final Object invokeSuspend(@NotNull Object obj) {
            result = obj;
            // On resume it stores the value in result, sets the top bit of label and calls runTask
            // again with a null argument, passing itself as the continuation.
            label |= 0x80000000;
            return BaseWebViewActivity.runTask(activity, null, this);
        }
}
