/*
 * Fills a jsoup Document in place: it sets the title from the owner's page, sets the output
 * charset, and writes localized strings into five body elements found by id. Implementing
 * (Document) -> Unit lets an instance be called directly on a Document.
 */
package app.page

import strings.core.core.StringDecoder

import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

class HtmlPageFiller(val owner:PageContent) : (Document) -> Unit {
    override fun invoke(document: Document) {
        document.title(owner.page.title)
        // Like each element id below, the charset name comes from StringDecoder; it controls how
        // the document encodes when serialized.
        document.outputSettings().charset(StringDecoder.decode(-147244073334256L))
        val parent: Element = document.body()
        // Each id must exist in the body, since the text call runs on the lookup result.
        parent.getElementById(StringDecoder.decode(-147299907909104L)).text(owner.page.context.getString(com.huxq17.download.R.string.app_name))
        parent.getElementById(StringDecoder.decode(-147471706600944L)).text(owner.page.context.getString(com.xxnxx.browser.vpn.proxy.R.string.j3))
        parent.getElementById(StringDecoder.decode(-147630620390896L)).text(owner.page.context.getString(com.xxnxx.browser.vpn.proxy.R.string.j5))
        parent.getElementById(StringDecoder.decode(-147789534180848L)).text(owner.page.context.getString(com.xxnxx.browser.vpn.proxy.R.string.j4))
        parent.getElementById(StringDecoder.decode(-147948447970800L)).text(owner.page.context.getString(com.xxnxx.browser.vpn.proxy.R.string.lu))
    }

}
