/*
 * Serves as PwdSavedState's CREATOR, rebuilding it through its parcel constructor and supplying
 * typed arrays of it.
 */
package com.prinebex.momolist.android.core.widget

import android.os.Parcel
import android.os.Parcelable

class PwdSavedStateCreator : Parcelable.Creator<PasswordEditText.PwdSavedState> {
    override fun createFromParcel(parcel: Parcel): PasswordEditText.PwdSavedState {
        return PasswordEditText.PwdSavedState(parcel)
    }

    override fun newArray(size: Int): Array<PasswordEditText.PwdSavedState?> {
        return arrayOfNulls(size)
    }
}
