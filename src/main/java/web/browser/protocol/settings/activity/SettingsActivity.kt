package web.browser.protocol.settings.activity

import androidx.appcompat.app.AppCompatActivity

// Skeleton: the settings issue fills it.
class SettingsActivity : AppCompatActivity()
