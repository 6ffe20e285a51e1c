/*
 * On click, passes the stored item to the adapter's onItemClick, if set.
 */
package app.ui.list

import android.view.View

class TextClickListener<T>(
    val adapter: TextListAdapter<T>,
    val item: T
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.onItemClick?.invoke(item)
    }
}
