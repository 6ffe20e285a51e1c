package app.settings.storage

/** Names of the app's own preference files. */
object PreferenceFiles {
    /** The parental control file: its settings and its password flags. */
    const val NAME = "parental_control"
}
