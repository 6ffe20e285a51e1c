package web.browser.protocol

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.consent.form.ConsentFlow

// Skeleton: the browser screen's issue fills it.
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ConsentFlow.start(this)
    }
}
