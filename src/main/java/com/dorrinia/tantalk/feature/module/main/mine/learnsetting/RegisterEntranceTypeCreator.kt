/*
 * Rebuilds the Register entrance type from a parcel: it reads and discards one int, then returns
 * the same Register object every time.
 */
package com.dorrinia.tantalk.feature.module.main.mine.learnsetting

import android.os.Parcel
import android.os.Parcelable

class RegisterEntranceTypeCreator : Parcelable.Creator<EntranceType.Register> {

    override fun createFromParcel(parcel: Parcel): EntranceType.Register {
        parcel.readInt()
        return EntranceType.Register
    }

    override fun newArray(size: Int): Array<EntranceType.Register?> =
        arrayOfNulls(size)

}
