package app.ui.ui.model

import android.graphics.drawable.Drawable

/**
 * One row of IconListAdapter: its icon, the tint for it (none when null) and its label.
 */
data class IconItem(val icon: Drawable?, val color: Int?, val label: String)
