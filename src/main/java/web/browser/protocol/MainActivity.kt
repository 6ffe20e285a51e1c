package web.browser.protocol

import androidx.appcompat.app.AppCompatActivity

// Skeleton: the browser screen's issue fills it.
class MainActivity : AppCompatActivity()
