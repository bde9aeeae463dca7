package app.preference

import app.settings.AppSettings
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A setting of AppSettings kept in its MMKV store under the property's name. kind tells the value
 * type: 0 string, 1 boolean, 2 long, 3 int.
 */
class PreferenceProperty<T>(
    private val read: (String) -> T,
    private val write: (String, T) -> Unit,
    val kind: Int,
) : ReadWriteProperty<AppSettings, T> {

    override fun getValue(thisRef: AppSettings, property: KProperty<*>): T = read(property.name)

    override fun setValue(thisRef: AppSettings, property: KProperty<*>, value: T) {
        write(property.name, value)
    }
}
