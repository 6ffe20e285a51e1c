package app.html

import app.core.core.app.html.InfoPage.PageContent
import com.xxnxx.browser.vpn.proxy.R
import org.jsoup.nodes.Document
import strings.core.core.StringName

/**
 * Edits the given jsoup Document in place and returns nothing, so an instance can be passed
 * anywhere a (Document) -> Unit is expected.
 */
class PageEditor(
    val settings: PageContent,
    val url: String,
    val replacement: String
) : (Document) -> Unit {
    override fun invoke(document: Document) {
        document.title(settings.outer.title)

        // The output charset controls how the document is encoded when it is serialized.
        document.outputSettings().charset(StringName.decode(-140750082782704L))

        val body = document.body()

        // getElementById returns null when no element has the id, and every call here would then
        // throw. The template must contain each id looked up.
        body.getElementById(StringName.decode(-140805917357552L)).attr(
            StringName.decode(-140861751932400L),
            StringName.decode(-140887521736176L) + url + StringName.decode(-140964831147504L)
        )

        // Substitute placeholders in the first script of the page
        val script = body.getElementsByTag(StringName.decode(-141355673171440L)).first()
        // The replacements run in order, so the second one also applies to text inserted by the
        // first. first() returns null when the page has no script tag, which throws here.
        script.html(
            script.html()
                .replace(StringName.decode(-141415802713584L), replacement)
                .replace(StringName.decode(-141467342321136L), StringName.decode(-141475932255728L))
        )

        body.getElementById(StringName.decode(-141686385653232L)).text(
            settings.outer.context.getString(R.string.jx)
        )
        body.getElementById(StringName.decode(-141875364214256L)).text(
            settings.outer.context.getString(R.string.jw)
        )

        // Proxy details are written only while the proxy is enabled. Otherwise a single attribute
        // on one element is set.
        if (settings.outer.proxySettings.isProxyEnabled()) {
            body.getElementById(StringName.decode(-142060047807984L)).text(
                settings.outer.context.getString(R.string.e2)
            )
            body.getElementById(StringName.decode(-142274796172784L)).text(
                settings.outer.context.getString(R.string.bg)
            )
            body.getElementById(StringName.decode(-142450889831920L)).attr(
                StringName.decode(-142498134472176L),
                settings.outer.proxySettings.host()
            )
            body.getElementById(StringName.decode(-142669933164016L)).attr(
                StringName.decode(-142717177804272L),
                settings.outer.proxySettings.port()
            )
            body.getElementById(StringName.decode(-142888976496112L)).attr(
                StringName.decode(-142936221136368L),
                settings.outer.proxySettings.username()
            )
            body.getElementById(StringName.decode(-143108019828208L)).attr(
                StringName.decode(-143155264468464L),
                settings.outer.proxySettings.password()
            )
            // The same four values are written again, each with a suffix appended, onto a second
            // set of elements.
            body.getElementById(StringName.decode(-143327063160304L)).attr(
                StringName.decode(-143352832964080L),
                settings.outer.proxySettings.host() + StringName.decode(-143370012833264L)
            )
            body.getElementById(StringName.decode(-143576171263472L)).attr(
                StringName.decode(-143601941067248L),
                settings.outer.proxySettings.port() + StringName.decode(-143619120936432L)
            )
            body.getElementById(StringName.decode(-143825279366640L)).attr(
                StringName.decode(-143851049170416L),
                settings.outer.proxySettings.username() + StringName.decode(-143868229039600L)
            )
            body.getElementById(StringName.decode(-144074387469808L)).attr(
                StringName.decode(-144100157273584L),
                settings.outer.proxySettings.password() + StringName.decode(-144117337142768L)
            )
            body.getElementById(StringName.decode(-144323495572976L)).attr(
                StringName.decode(-144379330147824L),
                settings.outer.context.getString(R.string.kw)
            )
        } else {
            body.getElementById(StringName.decode(-144581193610736L)).attr(
                StringName.decode(-144624143283696L),
                StringName.decode(-144649913087472L)
            )
        }
    }

}
