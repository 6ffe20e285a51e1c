package app.web.html

import android.content.res.Resources
import app.settings.Prefs

/**
 * What HtmlPageRewriter fills the page template with.
 */
class PageContent(val host: Host) {
    /** The page's title, the resources its texts come from and the settings it reads. */
    class Host(val pageTitle: String, val resources: Resources, val prefs: Prefs)
}
