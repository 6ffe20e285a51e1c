package browser.extension.adblock.util.mapping

import app.core.core.adblock.source.type.AdBlockSource
import app.core.core.adblock.source.type.DefaultSource
import app.core.core.adblock.source.type.FileSource
import app.core.core.adblock.source.type.UrlSource
import browser.core.core.preference.UserPreferences

/** Maps ad block sources to the index that the settings store, and back. */
object AdBlockSourceMapper {

    @JvmStatic
    fun toSourceIndex(source: AdBlockSource): Int = when (source) {
        DefaultSource -> 0
        FileSource -> 1
        UrlSource -> 2
    }

    /** The stored source; an unknown index is the default source. */
    @JvmStatic
    fun selectedSource(settings: UserPreferences): AdBlockSource = when (settings.selectedSource) {
        1 -> FileSource
        2 -> UrlSource
        else -> DefaultSource
    }
}
