package browser.app.core.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Offers a URL to the apps that can view it, through the system chooser. */
class UrlOpener() {
    fun openUrl(activity: Activity, url: String) {
        activity.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(url)), null))
    }
}
