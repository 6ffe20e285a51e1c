package app.core.core.data.model

/**
 * One page of the pages asset: its title and address.
 */
data class Page(val title: String, val url: String)
