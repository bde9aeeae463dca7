/*
 * Coroutine exception handler tied to one BaseAndroidViewModel. It turns an uncaught throwable
 * into an action event with the view model's toActionEvent and pushes that event into the view
 * model's event LiveData. Placed in a coroutine context, it receives the failures of coroutines in
 * that context.
 */
package com.dorrinia.tantalk.core.base;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ViewModelExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // 0 sets the event value directly, any other value posts it
    public final int handlerType;

    public final BaseAndroidViewModel viewModel;

    public ViewModelExceptionHandler(final BaseAndroidViewModel baseAndroidViewModel, int i) {
        // Registering under CoroutineExceptionHandler.Key is how a coroutine context finds this
        // element as its exception handler.
        super(CoroutineExceptionHandler.Key);
        this.handlerType = i;
        switch (i) {
            case 1:
                this.viewModel = baseAndroidViewModel;
                return;
            default:
                this.viewModel = baseAndroidViewModel;
                return;
        }
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        switch (this.handlerType) {
            // setValue must run on the main thread and delivers at once; postValue can be called
            // from any thread and delivers later on the main thread.
            case 0:
                BaseAndroidViewModel baseAndroidViewModel = this.viewModel;
                baseAndroidViewModel.getEventLiveData().setValue(baseAndroidViewModel.toActionEvent(throwable));
                return;
            default:
                BaseAndroidViewModel baseAndroidViewModel2 = this.viewModel;
                baseAndroidViewModel2.getEventLiveData().postValue(baseAndroidViewModel2.toActionEvent(throwable));
                return;
        }
    }
}
