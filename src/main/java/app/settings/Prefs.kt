package app.settings

import android.content.Context
import app.core.core.prefs.booleanPreference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The stored settings that the page template reads. Nothing writes them yet, so each reads its
 * default. Callers reach the delegate [reader] with its entry in [keys].
 */
class Prefs(context: Context) {
    private val preferences = context.getSharedPreferences("page_settings", Context.MODE_PRIVATE)

    @JvmField val reader = Reader(booleanPreference(preferences, "suffix_enabled", false))
    var suffixEnabled by reader

    fun baseDomain(): String = preferences.getString("base_domain", "")!!
    fun isEnabled(): Boolean = preferences.getBoolean("links_enabled", false)
    fun getPrimaryUrl(): String = preferences.getString("primary_url", "")!!
    fun termsUrl(): String = preferences.getString("terms_url", "")!!
    fun helpUrl(): String = preferences.getString("help_url", "")!!
    fun supportUrl(): String = preferences.getString("support_url", "")!!

    companion object {
        @JvmField
        val keys: Array<KProperty<*>?> = arrayOfNulls<KProperty<*>>(41).also {
            it[40] = Prefs::suffixEnabled
        }
    }
}

/** A stored setting that callers also read by its entry in [Prefs.keys]. */
class Reader(delegate: ReadWriteProperty<Any?, Boolean>) : ReadWriteProperty<Any?, Boolean> by delegate {
    fun read(thisRef: Any?, key: KProperty<*>?): Any = getValue(thisRef, key!!)
}
