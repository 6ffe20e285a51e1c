/*
 * Builds delegates that tie a property to one SharedPreferences key. Each getter rereads the file
 * with the given default on every access, and each setter writes through edit().apply(), which
 * saves asynchronously; thisRef and property are ignored, so the key alone picks the value.
 */
package app.core.core.prefs

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A stored boolean, read and written under [key]. */
fun booleanPreference(prefs: SharedPreferences, key: String, default: Boolean): ReadWriteProperty<Any?, Boolean> =
    object : ReadWriteProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>) = prefs.getBoolean(key, default)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) =
            prefs.edit().putBoolean(key, value).apply()
    }

/** A stored string, read and written under [key]. */
fun stringPreference(prefs: SharedPreferences, key: String, default: String): ReadWriteProperty<Any?, String> =
    object : ReadWriteProperty<Any?, String> {
        // The Elvis fallback turns a null from getString into the default, so the getter never
        // returns null.
        override fun getValue(thisRef: Any?, property: KProperty<*>) = prefs.getString(key, default) ?: default
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) =
            prefs.edit().putString(key, value).apply()
    }

/** A stored int, read and written under [key]. */
fun intPreference(prefs: SharedPreferences, key: String, default: Int): ReadWriteProperty<Any?, Int> =
    object : ReadWriteProperty<Any?, Int> {
        override fun getValue(thisRef: Any?, property: KProperty<*>) = prefs.getInt(key, default)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) =
            prefs.edit().putInt(key, value).apply()
    }

/** A stored enum constant, kept by its ordinal under [key]. */
inline fun <reified E : Enum<E>> enumPreference(prefs: SharedPreferences, key: String, default: E): ReadWriteProperty<Any?, E> =
    object : ReadWriteProperty<Any?, E> {
        // The stored int indexes enumValues, so an ordinal out of range, such as 3 when E has
        // three constants, throws, and reordering the constants changes which one a stored number
        // means.
        override fun getValue(thisRef: Any?, property: KProperty<*>) = enumValues<E>()[prefs.getInt(key, default.ordinal)]
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: E) =
            prefs.edit().putInt(key, value.ordinal).apply()
    }
