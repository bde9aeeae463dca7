/*
 * Gson TypeToken that captures PaymentDetail as its runtime type argument.
 */
package com.dorrinia.tantalk.core.webview

import com.dorrinia.tantalk.model.PaymentDetail
import com.google.gson.reflect.TypeToken

class PaymentDetailType : TypeToken<PaymentDetail>()
