/*
 * Tests IconListAdapter and TextListAdapter by creating one view holder under a plain FrameLayout
 * and binding it by hand, as a RecyclerView would. Each test then clicks the item view and checks
 * what onItemClick received.
 */
package app.ui.list

import android.graphics.drawable.ColorDrawable
import android.widget.FrameLayout
import app.ui.ui.model.IconItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ListAdaptersTest {
    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    @Test
    fun iconAdapterTintsOnlyColouredItemsInAReusedRowAndReportsClicks() {
        // The first item has a drawable and a colour and the second has neither, so binding both
        // into one row covers both tinting and clearing.
        val items = listOf(IconItem(ColorDrawable(), 0xFF00FF00.toInt(), "a"), IconItem(null, null, "b"))
        val adapter = IconListAdapter(items)
        val clicked = mutableListOf<IconItem>()
        adapter.onItemClick = { clicked += it }
        val row = adapter.onCreateViewHolder(parent, 0) as IconViewHolder
        adapter.onBindViewHolder(row, 0)
        assertEquals("a", row.titleView.text.toString())
        assertNotNull(row.iconView.colorFilter)
        // Rebinding the same holder to the colourless item must drop the filter left by the first
        // bind.
        adapter.onBindViewHolder(row, 1)
        assertNull(row.iconView.colorFilter)
        // The click reports the item last bound to the row, items[1], not the one bound first.
        row.itemView.performClick()
        assertEquals(listOf(items[1]), clicked)
    }

    @Test
    fun textAdapterBindsLabelsAndReportsClicks() {
        // Labels come from the lambda, so position 1, which holds 2, shows as "n2".
        val adapter = TextListAdapter(listOf(1, 2)) { "n$it" }
        val clicked = mutableListOf<Int>()
        adapter.onItemClick = { clicked += it }
        val row = adapter.onCreateViewHolder(parent, 0) as TextViewHolder
        adapter.onBindViewHolder(row, 1)
        assertEquals("n2", row.titleView.text.toString())
        row.itemView.performClick()
        assertEquals(listOf(2), clicked)
    }
}
