package browser.ui.extensions

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Shows [textRes] in a short toast. */
fun Context.toast(@StringRes textRes: Int) {
    Toast.makeText(this, textRes, Toast.LENGTH_SHORT).show()
}
