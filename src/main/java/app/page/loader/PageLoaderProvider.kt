/*
 * Declares one call that supplies a PageLoader for callers to run.
 */
package app.page.loader

interface PageLoaderProvider {
    fun load(): PageLoader
}
