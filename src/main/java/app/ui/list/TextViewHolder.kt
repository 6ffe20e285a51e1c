/*
 * Caches a text row's title TextView so binding need not search the view tree.
 */
package app.ui.list

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xxnxx.browser.vpn.proxy.R

class TextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById(R.id.title_text)
}
