/*
 * Shows any list as text rows: labelFunction turns each item into its label, and a click hands the
 * original item to onItemClick.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xxnxx.browser.vpn.proxy.R

class TextListAdapter<T>(
    val items: List<T>,
    val labelFunction: (T) -> String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only when a row is clicked; while null, clicks do nothing.
     */
    var onItemClick: ((T) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_text, parent, false)
        return TextViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as TextViewHolder
        val item = items[position]
        h.titleView.text = labelFunction(item)
        // A fresh listener per bind replaces the reused row's old one, so clicks report this
        // position's item.
        h.itemView.setOnClickListener(TextClickListener(this, item))
    }
}
