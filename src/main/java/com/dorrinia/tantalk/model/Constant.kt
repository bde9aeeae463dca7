package com.dorrinia.tantalk.model

import com.blankj.utilcode.util.AppUtils

object Constant {
    /** Package name -> app name, for a market search where a details link does not work. */
    val pkg2AppName: Map<String, String> by lazy {
        mapOf(AppUtils.getAppPackageName() to AppUtils.getAppName())
    }
}
