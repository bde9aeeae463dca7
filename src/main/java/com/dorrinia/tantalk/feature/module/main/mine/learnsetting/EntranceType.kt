/*
 * A closed, parcelable set of the two ways into learn settings, which decide navigation controls
 * and whether saved choices are restored.
 */
package com.dorrinia.tantalk.feature.module.main.mine.learnsetting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 定义入口类型
 */
@Parcelize
sealed class EntranceType : Parcelable {
    data object Register : EntranceType()
    data object Setting : EntranceType()
}
