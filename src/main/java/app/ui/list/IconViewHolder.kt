/*
 * Caches a row's icon and title views, found once when RecyclerView creates the holder.
 */
package app.ui.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.R

class IconViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The icon id comes from butterknife's R class.
     */
    val iconView: ImageView = view.findViewById(R.id.icon)
    val titleView: TextView = view.findViewById(com.xxnxx.browser.vpn.proxy.R.id.title_text)
}
