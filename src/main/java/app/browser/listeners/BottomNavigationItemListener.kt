/*
 * Routes item selections from a BrowserActivity's bottom navigation bar. The c7, gf and home items
 * go to the back, forward and home callbacks of the navigation host's current NavigationHandler.
 * The cr and ow items switch which of the activity's two drawers is open in its drawer layout.
 */
package app.browser.listeners

import android.view.MenuItem
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.xxnxx.browser.vpn.proxy.R
import web.browser.protocol.R.id
import web.browser.protocol.browser.activity.BrowserActivity
import app.browser.controller.NavigationHandler

class BottomNavigationItemListener(private val activity: BrowserActivity) :
    BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        var handler: NavigationHandler?
        var booleanValue = true
        when (menuItem.itemId) {
            // If the navigation host has no handler, nothing happens, but the selection is still
            // reported as handled.
            R.id.c7 -> {
                handler = activity.navigationHost().navigationHandler
                if (handler != null) {
                    handler.onBackClicked()
                }
            }
            // Closes the ow drawer before opening the cr drawer, so this step never leaves both
            // open; the layout is looked up again for each call.
            R.id.cr -> {
                (activity.findCachedViewById(id.drawer_layout) as DrawerLayout).closeDrawer(
                    activity.owDrawer()
                )
                (activity.findCachedViewById(id.drawer_layout) as DrawerLayout).openDrawer(
                    activity.crDrawer()
                )
            }
            R.id.gf -> {
                handler = activity.navigationHost().navigationHandler
                if (handler != null) {
                    handler.onForwardClicked()
                }
            }
            // This case matches the appcompat library's home id, not one of the app's own ids.
            androidx.appcompat.R.id.home -> {
                handler = activity.navigationHost().navigationHandler
                if (handler != null) {
                    handler.onHomeClicked()
                }
            }
            // Mirror of the cr case: closes the cr drawer, then opens the ow drawer.
            R.id.ow -> {
                (activity.findCachedViewById(id.drawer_layout) as DrawerLayout).closeDrawer(
                    activity.crDrawer()
                )
                (activity.findCachedViewById(id.drawer_layout) as DrawerLayout).openDrawer(
                    activity.owDrawer()
                )
            }
            else -> booleanValue = false
        }
        // False only for unmatched ids, which tells the BottomNavigationView not to show the item
        // as selected.
        return booleanValue
    }
}
