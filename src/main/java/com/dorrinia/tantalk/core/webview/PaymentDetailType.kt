package com.dorrinia.tantalk.core.webview

import com.dorrinia.tantalk.model.PaymentDetail
import reflect.GsonTypeToken

class PaymentDetailType : GsonTypeToken<PaymentDetail>()
