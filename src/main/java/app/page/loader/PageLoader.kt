package app.page.loader

import io.reactivex.Single

/**
 * Loads the pages from one source, named by [name].
 */
interface PageLoader {
    val name: String
    fun load(): Single<PageResult>
}
