/*
 * Loads pages from a bundled asset lazily: on subscription the asset is opened, parsed by a
 * PageParser that shares this loader's reporter, the page count is reported, and the pages are
 * emitted as a success.
 */
package app.page.loader

import app.core.core.page.parser.PageParser
import app.core.core.report.Reporter
import io.reactivex.Single
import strings.core.core.StringDecoder

import android.content.res.AssetManager

import java.io.InputStreamReader

class AssetPageLoader(
    private val assets:   AssetManager,
    private val reporter: Reporter
) : PageLoader {

    /**
     * The name is decoded again on each read, since nothing is cached.
     */
    override val name: String
        get() = StringDecoder.decode(-43207080523248L)

    override fun load(): Single<PageResult> {
        // Anything thrown while opening or parsing reaches the subscriber through onError, not as
        // a PageResult.Failure.
        return Single.create<PageResult> { emitter ->
            val reader = InputStreamReader(
                assets.open(StringDecoder.decode(-42777583793648L))
            )
            val pages  = PageParser(reporter).parse(reader)
            reporter.report(
                StringDecoder.decode(-42820533466608L),
                StringDecoder.decode(-42915022747120L) + pages.size + StringDecoder.decode(-42949382485488L)
            )
            emitter.onSuccess(PageResult.Success(pages))
        }
    }

    companion object {
        // Decoded once when the class loads; the results are not kept.
        init {
            StringDecoder.decode(-43331634574832L)
            StringDecoder.decode(-43426123855344L)
        }
    }
}
