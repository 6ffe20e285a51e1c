/*
 * Models a page load as either the loaded pages or an exception.
 */
package app.page.loader

import app.core.core.data.model.Page

sealed class PageResult {
    data class Success(val pages: List<Page>) : PageResult()
    data class Failure(val error: Exception)  : PageResult()
}
