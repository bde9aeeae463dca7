/*
 * Callbacks for three kinds of NetworkException; only the API-error callback gets the view model
 * and returns a boolean.
 */
package com.dorrinia.tantalk.core.base;

import com.dorrinia.tantalk.model.NetworkException;

public interface NetworkErrorHandler {
    boolean onApiError(NetworkException.ApiError error, BaseAndroidViewModel viewModel);

    void onConnectError(NetworkException.ConnectError error);

    void onUnknownHostError(NetworkException.UnknownHostError error);
}
