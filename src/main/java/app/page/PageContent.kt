package app.page

import android.content.Context

/**
 * What HtmlPageFiller fills a page with.
 */
class PageContent(val page: Page) {
    /** The page's title and the context its texts come from. */
    class Page(val title: String, val context: Context)
}
