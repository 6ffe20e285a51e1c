/*
 * Edits a jsoup Document in place when invoked with it: sets the title from the host, sets the
 * output charset, then changes body elements found by tag or id. The first element with one tag
 * gets an attribute built from the host's base domain when that domain differs from a fixed value,
 * and an element with a given id gets an attribute built around baseUrl. A tagged element's inner
 * HTML has fixed substrings replaced, using suffix only when the boolean setting at Prefs.keys[40]
 * is true. The prefs' enabled flag then chooses between filling localized texts and URLs or
 * setting one fixed attribute.
 */
package app.web.html

import app.settings.Prefs
import strings.core.core.StringDecoder
import kotlin.jvm.internal.Lambda

import org.jsoup.nodes.Document

/**
 * Fills the page template: title, charset, links and, when enabled, the localized texts and URLs.
 */
class HtmlPageRewriter(
    val owner: PageContent,
    val baseUrl: kotlin.String,
    val suffix: kotlin.String,
) : Lambda<Unit>(1), (Document) -> Unit {
    /**
     * Expects the body to contain every tag and id looked up here, because first() and
     * getElementById return null when nothing matches and the following attr or text call would
     * then throw.
     */
    override fun invoke(document: Document) {
        document.title(owner.host.pageTitle)
        document.outputSettings()
            .charset(StringDecoder.decode(-134161602950640L))
        val element = document.body()
        // This element is rewritten only when the configured base domain differs from a fixed
        // value. Otherwise the template's value is left as it is.
        if (owner.host.prefs.baseDomain() != StringDecoder.decode(-134217437525488L)) {
            val element1 = element.getElementsByTag(StringDecoder.decode(-134221732492784L))
                .first()
            element1.attr(
                StringDecoder.decode(-134243207329264L),
                StringDecoder.decode(-134268977133040L)
                    + owner.host.prefs.baseDomain()
                    + StringDecoder.decode(-134346286544368L)
            )
        }
        val elementById = element.getElementById(StringDecoder.decode(-134616869484016L))
        elementById.attr(
            StringDecoder.decode(-134672704058864L),
            StringDecoder.decode(-134698473862640L)
                + baseUrl
                + StringDecoder.decode(-134775783273968L)
        )
        val element2 = element.getElementsByTag(StringDecoder.decode(-135166625297904L))
            .first()
        // The reader call takes the Prefs instance and a key from Prefs.keys, and its result is
        // cast to Boolean, so that key must hold a boolean.
        val prefs: Prefs = owner.host.prefs
        val s: kotlin.String
        if (!(prefs.reader.read(prefs, Prefs.keys[40]) as kotlin.Boolean)) {
            val s1 = element2.html()
            // With the setting off, one fixed substring is swapped for another and suffix is not
            // used.
            s = s1.replace(
                StringDecoder.decode(-135226754840048L),
                StringDecoder.decode(-135273999480304L)
            )
        } else {
            val s1 = element2.html()
            // With the setting on, the first replacement inserts suffix before the second
            // replacement runs. So if suffix contains the second search string, that part of
            // suffix is replaced too.
            s = s1.replace(
                StringDecoder.decode(-135308359218672L),
                suffix
            ).replace(
                StringDecoder.decode(-135359898826224L),
                StringDecoder.decode(-135368488760816L)
            )
        }
        // Writing back through html(s) parses the edited string again and replaces the element's
        // children.
        element2.html(s)
        // When enabled, elements matched by id get texts from string resources and attributes from
        // the prefs URL getters. Each URL is written twice: once as is and once with a fixed
        // string appended.
        if (owner.host.prefs.isEnabled()) {
            val elementById1 = element.getElementById(StringDecoder.decode(-135578942158320L))
            elementById1.text(owner.host.resources.getString(com.xxnxx.browser.vpn.proxy.R.string.e2))
            val elementById2 = element.getElementById(StringDecoder.decode(-135793690523120L))
            elementById2.text(owner.host.resources.getString(com.xxnxx.browser.vpn.proxy.R.string.bg))
            val elementById3 = element.getElementById(StringDecoder.decode(-135969784182256L))
            elementById3.attr(
                StringDecoder.decode(-136017028822512L),
                owner.host.prefs.getPrimaryUrl()
            )
            val elementById4 = element.getElementById(StringDecoder.decode(-136188827514352L))
            elementById4.attr(
                StringDecoder.decode(-136236072154608L),
                owner.host.prefs.termsUrl()
            )
            val elementById5 = element.getElementById(StringDecoder.decode(-136407870846448L))
            elementById5.attr(
                StringDecoder.decode(-136455115486704L),
                owner.host.prefs.helpUrl()
            )
            val elementById6 = element.getElementById(StringDecoder.decode(-136626914178544L))
            elementById6.attr(
                StringDecoder.decode(-136674158818800L),
                owner.host.prefs.supportUrl()
            )
            val elementById7 = element.getElementById(StringDecoder.decode(-136845957510640L))
            // This is the same primary URL as above with a fixed string appended. The terms, help
            // and support pairs below follow the same pattern.
            elementById7.attr(
                StringDecoder.decode(-136871727314416L),
                owner.host.prefs.getPrimaryUrl()
                    + StringDecoder.decode(-136888907183600L)
            )
            val elementById8 = element.getElementById(StringDecoder.decode(-137095065613808L))
            elementById8.attr(
                StringDecoder.decode(-137120835417584L),
                owner.host.prefs.termsUrl()
                    + StringDecoder.decode(-137138015286768L)
            )
            val elementById9 = element.getElementById(StringDecoder.decode(-137344173716976L))
            elementById9.attr(
                StringDecoder.decode(-137369943520752L),
                owner.host.prefs.helpUrl()
                    + StringDecoder.decode(-137387123389936L)
            )
            val elementById10 = element.getElementById(StringDecoder.decode(-137593281820144L))
            elementById10.attr(
                StringDecoder.decode(-137619051623920L),
                owner.host.prefs.supportUrl()
                    + StringDecoder.decode(-137636231493104L)
            )
            val elementById11 = element.getElementById(StringDecoder.decode(-137842389923312L))
            elementById11.attr(
                StringDecoder.decode(-137898224498160L),
                owner.host.resources.getString(com.xxnxx.browser.vpn.proxy.R.string.kw)
            )
        } else {
            // When not enabled, only one element is changed, and both its attribute name and value
            // are fixed.
            val elementById1 = element.getElementById(StringDecoder.decode(-138100087961072L))
            elementById1.attr(
                StringDecoder.decode(-138143037634032L),
                StringDecoder.decode(-138168807437808L)
            )
        }
    }
}
