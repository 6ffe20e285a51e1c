/*
 * Shows the browser history in a RecyclerView, themed from the user's theme mode, with a search
 * field in the action bar. onCreate takes the theme settings, URL opener and history source from
 * the app component and applies the theme before super.onCreate. It then subscribes to the history
 * stream and builds a HistoryAdapter from the list it delivers. A tap sends an intent carrying the
 * entry's URL to this app's own package, and a long press passes the URL to the URL opener. Each
 * search keystroke runs an AdapterFilter over the adapter, and clicks compare list sizes to decide
 * which list the position indexes.
 */
package web.browser.protocol.history

import browser.app.core.ThemeMode
import browser.app.core.navigation.UrlOpener
import browser.app.core.ui.RecyclerItemTouchListener
import browser.app.core.ui.ThemeColors
import browser.app.core.settings.ThemeSettings
import browser.app.core.history.HistoryViewModel
import browser.app.core.history.data.HistoryItem
import browser.app.core.di.AppComponent
import browser.app.core.filter.AdapterFilter
import lib.common.shared.shared.core.injection.ComponentProvider
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import strings.core.core.StringDecoder

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.huxq17.download.DownloadProvider
import com.safedk.android.utils.Logger
import com.xxnxx.browser.vpn.proxy.R

import java.text.DateFormat
import java.util.Date

class HistoryActivity : AppCompatActivity(), SearchView.OnQueryTextListener {

    lateinit var recyclerView: RecyclerView
    /**
     * Assigned inside the liveHistory subscriber; as a lateinit property, reading it before that
     * subscriber has run throws.
     */
    lateinit var datasetList: List<HistoryViewModel>
    var themeSettings: ThemeSettings? = null
    /**
     * Supplies the liveHistory stream that fills datasetList.
     */
    lateinit var historyViewModel: HistoryItem
    lateinit var adapter: HistoryAdapter
    var urlOpener: UrlOpener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = ComponentProvider.fromContext(this) as AppComponent
        themeSettings = component.themeSettingsProvider.get()
        urlOpener = component.urlOpenerProvider.get()
        historyViewModel = component.historyProvider.get()

        // setTheme comes before super.onCreate and setContentView so the inflated views pick it
        // up; each branch then reads the background colour from the theme just applied. Any mode
        // other than DARK or LIGHT falls to the last branch.
        if (themeSettings!!.themeMode == ThemeMode.DARK) {
            setTheme(R.style.mp)
            val backgroundColor = ThemeColors.getBackgroundColor(this)
            window.setBackgroundDrawable(ColorDrawable(backgroundColor))
        } else if (themeSettings!!.themeMode == ThemeMode.LIGHT) {
            setTheme(R.style.mr)
            val backgroundColor = ThemeColors.getBackgroundColor(this)
            window.setBackgroundDrawable(ColorDrawable(backgroundColor))
        } else {
            setTheme(R.style.mq)
            val backgroundColor = ThemeColors.getBackgroundColor(this)
            window.setBackgroundDrawable(ColorDrawable(backgroundColor))
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.a5)
        ButterKnife.bind(this)
        setSupportActionBar(findViewById(R.id.q_))
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        recyclerView = findViewById(R.id.gw)
        val layoutManager = LinearLayoutManager(this)
        // Each emission replaces datasetList; errors go to RxJava's placeholder error handler. The
        // adapter keeps the list it is built with, so a later emission changes datasetList but not
        // adapter.items.
        historyViewModel.liveHistory.subscribe(
            Consumer<List<HistoryViewModel>> { datasetList = it },
            Functions.ON_ERROR_MISSING
        )
        adapter = HistoryAdapter(datasetList)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.addOnItemTouchListener(RecyclerItemTouchListener(DownloadProvider.context, recyclerView, object : RecyclerItemTouchListener.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // Equal sizes are read as "no filter active", so position indexes datasetList;
                // otherwise it indexes shownItems. Example: with 10 entries and a filter that
                // leaves items at 3, itemCount is 3, so a tap at position 1 reads shownItems[1].
                if (datasetList.size == adapter.itemCount) {
                    val openURL = Intent(StringDecoder.decode(-123123536999920L), Uri.parse(datasetList[position].url))
                    openURL.data = Uri.parse(datasetList[position].url)
                    // Limits the intent to this app's package, so only this app's components can
                    // handle it.
                    openURL.setPackage(DownloadProvider.context!!.packageName)
                    safedkStartActivity(this@HistoryActivity, openURL, null)
                } else {
                    val openURL = Intent(StringDecoder.decode(-123308220593648L), Uri.parse(adapter.shownItems[position].url))
                    openURL.data = Uri.parse(adapter.shownItems[position].url)
                    openURL.setPackage(DownloadProvider.context!!.packageName)
                    safedkStartActivity(this@HistoryActivity, openURL, null)
                }
            }

            // Same size test as a tap, written the other way round; the chosen URL goes to the URL
            // opener with this activity instead of an intent.
            override fun onItemLongClick(view: View?, position: Int) {
                if (datasetList.size != adapter.itemCount) {
                    urlOpener!!.openUrl(this@HistoryActivity, adapter.shownItems[position].url)
                } else {
                    urlOpener!!.openUrl(this@HistoryActivity, datasetList[position].url)
                }
            }

            // Logs a line, then starts the activity; a null intent returns without starting
            // anything.
            private fun safedkStartActivity(activity: Activity, intent: Intent?, options: Bundle?) {
                Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;Landroid/os/Bundle;)V")
                if (intent == null) {
                    return
                }
                activity.startActivity(intent, options)
            }
        }))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.c, menu)
        val searchView = menu.findItem(R.id.be).actionView as SearchView
        searchView.setOnQueryTextListener(this)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        item.itemId
        // Any selected menu item closes the screen
        finish()
        // The itemId value above is never used, so the home-up arrow and every other item take the
        // same path.
        return super.onOptionsItemSelected(item)
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false leaves submit to the SearchView's default handling, because filtering
        // already happens on each text change.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // A new AdapterFilter is built for every keystroke, wrapping the same adapter.
        val filter = AdapterFilter(adapter)
        filter.filter(newText)
        return false
    }

    /**
     * items is the list that is counted and bound, allItems is a snapshot taken at construction,
     * and shownItems is what the activity's click handlers read while a filter is active.
     */
    class HistoryAdapter(var items: List<HistoryViewModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        lateinit var shownItems: List<HistoryViewModel>
        /**
         * toList makes a separate list, so reassigning items later does not change allItems.
         */
        val allItems: List<HistoryViewModel> = items.toList()

        /**
         * The count comes from items, not from shownItems or allItems.
         */
        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val historyViewHolder = viewHolder as HistoryViewHolder
            historyViewHolder.titleView.text = items[position].title
            historyViewHolder.urlView.text = items[position].url
            // The timestamp is read as milliseconds since the epoch and formatted in the device's
            // default date-time style. If formatting throws, the exception text is shown in the
            // date field instead.
            val date: String = try {
                val dateFormat = DateFormat.getDateTimeInstance()
                dateFormat.format(Date(items[position].timestamp))
            } catch (e: Exception) {
                e.toString()
            }
            historyViewHolder.dateView.text = date
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.bc, viewGroup, false)
            // The holder receives the current items reference, but binding reads the adapter's
            // items at bind time.
            return HistoryViewHolder(view, items)
        }

        /**
         * Finds the three text views once, when the holder is created, so binding only sets their
         * text.
         */
        class HistoryViewHolder(view: View, val itemList: List<HistoryViewModel>) : RecyclerView.ViewHolder(view) {
            val titleView: TextView = itemView.findViewById(R.id.gy)
            val urlView: TextView = itemView.findViewById(R.id.gz)
            val dateView: TextView = itemView.findViewById(R.id.gx)
        }
    }
}
