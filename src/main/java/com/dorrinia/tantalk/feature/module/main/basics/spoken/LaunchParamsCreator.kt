/*
 * Rebuilds SpokenSettingDialogFragment.LaunchParams from a Parcel by reading a dialect count, that
 * many dialects, a text string and then an int flag. The writer must put the fields in exactly
 * this order.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spoken

import android.os.Parcel
import android.os.Parcelable
import com.dorrinia.tantalk.model.CustomReadSettingsOptions

class LaunchParamsCreator : Parcelable.Creator<SpokenSettingDialogFragment.LaunchParams> {

    override fun createFromParcel(parcel: Parcel): SpokenSettingDialogFragment.LaunchParams {
        val count = parcel.readInt()
        var index = 0
        val dialects = ArrayList<CustomReadSettingsOptions.DictDialect>(count)
        while (index != count) {
            dialects.add(CustomReadSettingsOptions.DictDialect.CREATOR.createFromParcel(parcel))
            ++index
        }
        val text = parcel.readString()
        // The text is read before the flag, and any nonzero int becomes true.
        return SpokenSettingDialogFragment.LaunchParams(text, parcel.readInt() != 0, dialects)
    }

    override fun newArray(size: Int): Array<SpokenSettingDialogFragment.LaunchParams?> {
        return arrayOfNulls(size)
    }
}
