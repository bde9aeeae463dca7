/*
 * Holds the resume state of a suspended notification page load and, when resumed, calls the
 * repository's fetchPage again with itself as continuation.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.notification;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NotificationLoadContinuation extends ContinuationImpl {

    public NotificationLoadContinuation(NotificationRepository notificationRepository, Continuation<? super NotificationLoadContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = notificationRepository;
    }


    int label;
    Object result;
    final NotificationRepository repository;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes 0 and 0 for the page arguments together with this object, through which the call
        // sees the stored result and the flagged label.
        return this.repository.fetchPage(0, 0, this);
    }
}
