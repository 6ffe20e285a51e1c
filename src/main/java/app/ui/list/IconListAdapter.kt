package app.ui.list

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xxnxx.browser.vpn.proxy.R

import app.ui.ui.model.IconItem

class IconListAdapter(val items: List<IconItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClick: ((IconItem) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_icon, parent, false)
        return IconViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder always returns IconViewHolder; adding another
        // view type would break it.
        val h = holder as IconViewHolder
        val item = items[position]
        h.iconView.setImageDrawable(item.icon)
        val color = item.color
        // A tint is set only when the item has a color; SRC_IN keeps the icon's shape and fills it
        // with that color. A reused row loses the tint of the item it held before.
        if (color != null) {
            h.iconView.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        } else {
            h.iconView.clearColorFilter()
        }
        h.titleView.text = item.label
        h.itemView.setOnClickListener(IconClickListener(this, item))
    }
}
