package web.browser.protocol

import android.os.Bundle
import app.consent.form.ConsentFlow
import web.browser.protocol.browser.activity.BrowserActivity

/** The browser screen that the splash screen's Start opens. */
class MainActivity : BrowserActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ConsentFlow.start(this)
    }
}
