/*
 * Defines three parcelable singleton cases of AuthenticationType, so a when over them is
 * exhaustive.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class AuthenticationType : Parcelable {
    @Parcelize
    data object ChangePhone : AuthenticationType()

    @Parcelize
    data object AlertPwd : AuthenticationType()

    @Parcelize
    data object AccountCancellation : AuthenticationType()
}
