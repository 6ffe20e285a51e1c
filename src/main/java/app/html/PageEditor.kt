/*
 * Edits a parsed jsoup HTML page in place. It sets the title and output charset, writes an
 * attribute built around url, and substitutes placeholders in the first script. It then sets
 * localized labels and either writes the proxy host, port, username and password into elements or,
 * with the proxy off, sets one attribute. PageEditor is itself a function of Document, so a caller
 * applies it by invoking it on a page.
 */
package app.html

import app.core.core.app.html.InfoPage.PageContent
import com.xxnxx.browser.vpn.proxy.R
import org.jsoup.nodes.Document
import strings.core.core.StringDecoder

/**
 * settings supplies the title, the Android context for string resources and the proxy settings;
 * url and replacement are inserted into the page unchanged.
 */
class PageEditor(
    val settings: PageContent,
    val url: String,
    val replacement: String
) : (Document) -> Unit {
    /**
     * No getElementById or first() result is null-checked, so a page missing any looked-up id or
     * script element throws a NullPointerException partway through, keeping the edits already
     * made.
     */
    override fun invoke(document: Document) {
        document.title(settings.outer.title)

        document.outputSettings().charset(StringDecoder.decode(-140750082782704L))

        val body = document.body()

        body.getElementById(StringDecoder.decode(-140805917357552L)).attr(
            StringDecoder.decode(-140861751932400L),
            StringDecoder.decode(-140887521736176L) + url + StringDecoder.decode(-140964831147504L)
        )

        // Substitute placeholders in the first script of the page
        val script = body.getElementsByTag(StringDecoder.decode(-141355673171440L)).first()
        // The replacements run in order, so if replacement itself contains the second placeholder,
        // that text is replaced too.
        script.html(
            script.html()
                .replace(StringDecoder.decode(-141415802713584L), replacement)
                .replace(StringDecoder.decode(-141467342321136L), StringDecoder.decode(-141475932255728L))
        )

        body.getElementById(StringDecoder.decode(-141686385653232L)).text(
            settings.outer.context.getString(R.string.jx)
        )
        body.getElementById(StringDecoder.decode(-141875364214256L)).text(
            settings.outer.context.getString(R.string.jw)
        )

        // Only this branch writes the proxy credentials into the page; with the proxy off, no
        // host, port, username or password appears.
        if (settings.outer.proxySettings.isProxyEnabled()) {
            body.getElementById(StringDecoder.decode(-142060047807984L)).text(
                settings.outer.context.getString(R.string.e2)
            )
            body.getElementById(StringDecoder.decode(-142274796172784L)).text(
                settings.outer.context.getString(R.string.bg)
            )
            body.getElementById(StringDecoder.decode(-142450889831920L)).attr(
                StringDecoder.decode(-142498134472176L),
                settings.outer.proxySettings.host()
            )
            body.getElementById(StringDecoder.decode(-142669933164016L)).attr(
                StringDecoder.decode(-142717177804272L),
                settings.outer.proxySettings.port()
            )
            body.getElementById(StringDecoder.decode(-142888976496112L)).attr(
                StringDecoder.decode(-142936221136368L),
                settings.outer.proxySettings.username()
            )
            body.getElementById(StringDecoder.decode(-143108019828208L)).attr(
                StringDecoder.decode(-143155264468464L),
                settings.outer.proxySettings.password()
            )
            // These four elements get the same proxy values again, each with a decoded suffix
            // appended.
            body.getElementById(StringDecoder.decode(-143327063160304L)).attr(
                StringDecoder.decode(-143352832964080L),
                settings.outer.proxySettings.host() + StringDecoder.decode(-143370012833264L)
            )
            body.getElementById(StringDecoder.decode(-143576171263472L)).attr(
                StringDecoder.decode(-143601941067248L),
                settings.outer.proxySettings.port() + StringDecoder.decode(-143619120936432L)
            )
            body.getElementById(StringDecoder.decode(-143825279366640L)).attr(
                StringDecoder.decode(-143851049170416L),
                settings.outer.proxySettings.username() + StringDecoder.decode(-143868229039600L)
            )
            body.getElementById(StringDecoder.decode(-144074387469808L)).attr(
                StringDecoder.decode(-144100157273584L),
                settings.outer.proxySettings.password() + StringDecoder.decode(-144117337142768L)
            )
            body.getElementById(StringDecoder.decode(-144323495572976L)).attr(
                StringDecoder.decode(-144379330147824L),
                settings.outer.context.getString(R.string.kw)
            )
        } else {
            // With the proxy disabled, one attribute is set to a fixed decoded value.
            body.getElementById(StringDecoder.decode(-144581193610736L)).attr(
                StringDecoder.decode(-144624143283696L),
                StringDecoder.decode(-144649913087472L)
            )
        }
    }

}
