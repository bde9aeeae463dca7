/*
 * Carries one UI action as an integer code, with an optional throwable, network exception and
 * message. View models post these events through LiveData, and BaseVMActivity acts on each one by
 * its code. Equality and hashing cover all four fields. reportException is its only behavior
 * beyond that.
 */
package com.dorrinia.tantalk.core.base

import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ThrowableUtils
import com.dorrinia.tantalk.model.NetworkException
import com.tencent.bugly.crashreport.CrashReport

class BaseActionEvent(
    val action: Int,
    val throwable: Throwable? = null,
    val networkException: NetworkException? = null,
) {
    var message: String? = null


    fun reportException() {
        // Does nothing when there is no throwable. A release build sends it to Bugly's crash
        // report and a debug build prints it, and both write the full trace to the log at error
        // level.
        throwable?.also { throwable ->
            if (!AppUtils.isAppDebug()) CrashReport.postCatchedException(throwable) else throwable.printStackTrace()
            LogUtils.log(Log.ERROR, "Exception", ThrowableUtils.getFullStackTrace(throwable))
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseActionEvent) return false

        if (action != other.action) return false
        if (message != other.message) return false
        if (throwable != other.throwable) return false
        if (networkException != other.networkException) return false

        return true
    }

    /**
     * Example: action 3 with every other field null gives 3, then 93, 2883 and 89373. Because
     * message is a var, the hash changes if message is set after the event is stored in a hashed
     * collection.
     */
    override fun hashCode(): Int {
        var result = action
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (throwable?.hashCode() ?: 0)
        result = 31 * result + (networkException?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BaseActionEvent(action=$action, message=$message, exception=$throwable, netWorkException=$networkException)"
    }

    /**
     * Codes are compared by value only and must be distinct; 5, 6 and 7 are unused.
     */
    companion object {
        //记录异常，收集下来
        const val REPORT_EXCEPTION = 9

        //展示消息
        const val SHOW_MESSAGE = 1

        //展示Loading
        const val SHOW_LOADING = 3
        const val DISMISS_LOADING = 2
        const val ERROR_MESSAGE = 4

        //网络请求错误
        const val ERROR_NETWORK_MESSAGE = 8

    }
}
