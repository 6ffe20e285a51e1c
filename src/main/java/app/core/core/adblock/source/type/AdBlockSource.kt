package app.core.core.adblock.source.type

/** Where the ad block list comes from. */
sealed class AdBlockSource

/** The list that comes with the app. */
object DefaultSource : AdBlockSource()

/** A file that the user picked; its address is the repository's stored source. */
object FileSource : AdBlockSource()

/** A URL that the user typed; it is the repository's stored source. */
object UrlSource : AdBlockSource()
