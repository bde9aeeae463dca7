package app.settings

import com.tencent.mmkv.MMKV

/** Holds the default MMKV store, opened once by BaseApplication. */
object AppSettingsHolder {
    var mmkv: MMKV? = null
}
