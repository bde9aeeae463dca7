/*
 * Callbacks for a request's loading state, response headers and toast messages.
 */
package com.dorrinia.tantalk.core.base;

public interface RequestCallback {
    void showLoading();

    void hideLoading();

    void onResponse(okhttp3.Headers muitResponse);

    void showToast(String message);
}
