/*
 * Loads pages from the app's bundled assets with AssetPageLoader. It expects a Success holding
 * both shipped pages in order and one report carrying their count. A missing asset must end the
 * stream in onError with nothing reported.
 */
package app.page.loader

import android.content.res.AssetManager
import app.core.core.data.model.Page
import app.core.core.report.Reporter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.FileNotFoundException

@RunWith(RobolectricTestRunner::class)
class AssetPageLoaderTest {
    private val reports = mutableListOf<String>()
    /**
     * Keeps only the message text, since the assertions compare messages and ignore the tag.
     */
    private val reporter = object : Reporter {
        override fun report(tag: String, message: String) {
            reports += message
        }
    }

    @Test
    fun parsesTheShippedAssetAndReportsTheCount() {
        val loader = AssetPageLoader(RuntimeEnvironment.getApplication().assets, reporter)
        loader.load().test().assertValue(PageResult.Success(listOf(Page("Start", "about:blank"), Page("Help", "https://example.com/"))))
        // The expected report is the number of parsed pages, 2, placed between two fixed strings.
        assertEquals(listOf("s42915022747120" + 2 + "s42949382485488"), reports)
    }

    @Test
    fun missingAssetReachesOnError() {
        // A bare AssetManager made through its declared no-argument constructor holds no assets,
        // so opening the file fails.
        val empty = AssetManager::class.java.getDeclaredConstructor().newInstance()
        AssetPageLoader(empty, reporter).load().test().assertError(FileNotFoundException::class.java)
        assertEquals(emptyList<String>(), reports)
    }
}
