/*
 * Keeps five string values in the private "ad_block" preferences file, each defaulting to empty.
 * Every property is backed by a delegate field, so each read and write goes straight to
 * SharedPreferences and nothing is cached here.
 */
package app.core.core.data

import android.content.Context
import app.core.core.prefs.stringPreference
import kotlin.reflect.KProperty

/**
 * Stored ad block values: the chosen source URL and the four values that the page scripts hand
 * back. Callers reach each delegate with its entry in [delegatedProperties].
 */
class AdBlockRepository(context: Context) {
    private val prefs = context.getSharedPreferences("ad_block", Context.MODE_PRIVATE)

    @JvmField val adBlockSourceDelegate = stringPreference(prefs, "ad_block_source", "")
    @JvmField val firstScriptValueDelegate = stringPreference(prefs, "first_script_value", "")
    @JvmField val secondScriptValueDelegate = stringPreference(prefs, "second_script_value", "")
    @JvmField val thirdScriptValueDelegate = stringPreference(prefs, "third_script_value", "")
    @JvmField val fourthScriptValueDelegate = stringPreference(prefs, "fourth_script_value", "")

    var adBlockSource by adBlockSourceDelegate
    var firstScriptValue by firstScriptValueDelegate
    var secondScriptValue by secondScriptValueDelegate
    var thirdScriptValue by thirdScriptValueDelegate
    var fourthScriptValue by fourthScriptValueDelegate

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>?> = arrayOfNulls<KProperty<*>>(85).also {
            it[68] = AdBlockRepository::adBlockSource
            it[81] = AdBlockRepository::firstScriptValue
            it[82] = AdBlockRepository::secondScriptValue
            it[83] = AdBlockRepository::thirdScriptValue
            it[84] = AdBlockRepository::fourthScriptValue
        }
    }
}
