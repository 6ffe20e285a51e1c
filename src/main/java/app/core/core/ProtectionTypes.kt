package app.core.core

/** The protection modes that the splash screen's switch picks between. */
class ProtectionTypes {
    enum class AutoMode { AUTO, NONE }
}
