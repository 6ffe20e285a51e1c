package app.settings.dialog

import web.browser.protocol.settings.fragment.AdBlockSettingsFragment

/** The ad block screen, for ShowToastRunnable. */
class FragmentOwner(val fragment: AdBlockSettingsFragment)
