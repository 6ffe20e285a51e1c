/*
 * Reads the adapter's onItemClick at click time and passes it the bound item.
 */
package app.ui.list

import android.view.View

import app.ui.ui.model.IconItem

class IconClickListener(
    val adapter: IconListAdapter,
    val item: IconItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.onItemClick?.invoke(item)
    }
}
