/*
 * Coroutine continuation for BaseWebViewActivity.runTaskWithArgs. It holds the activity, the
 * resume result and the label.
 */
package com.dorrinia.tantalk.core.webview;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BaseWebViewYContinuation extends w8.c_2 {
        int label;
        Object result;
        final BaseWebViewActivity activity;
        public BaseWebViewYContinuation(BaseWebViewActivity baseWebViewActivity, v8.e_2<? super BaseWebViewYContinuation> completion) {
            super((v8.e_2) completion);
            activity = baseWebViewActivity;
        }

        @Override
        @Nullable
        public final Object invokeSuspend(@NotNull Object obj) {
            result = obj;
            // On resume it stores the value in result, sets the top bit of label and calls
            // runTaskWithArgs again with null arguments, passing itself as the continuation.
            label |= 0x80000000;
            return BaseWebViewActivity.runTaskWithArgs(activity, null, null, this);
        }
}
