/*
 * Rebuilds the Setting entrance type from a parcel: it reads and discards one int, then returns
 * the same Setting object every time.
 */
package com.dorrinia.tantalk.feature.module.main.mine.learnsetting

import android.os.Parcel
import android.os.Parcelable

class SettingEntranceTypeCreator : Parcelable.Creator<EntranceType.Setting> {

    override fun createFromParcel(parcel: Parcel): EntranceType.Setting {
        parcel.readInt()
        return EntranceType.Setting
    }

    override fun newArray(size: Int): Array<EntranceType.Setting?> =
        arrayOfNulls(size)

}
