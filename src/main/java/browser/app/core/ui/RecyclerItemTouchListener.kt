/*
 * Watches touches on a RecyclerView's rows and reports taps and long presses to one
 * OnItemClickListener, each with the touched view and its adapter position. It only listens and
 * never consumes events.
 */
package browser.app.core.ui

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Turns taps and long presses on a RecyclerView's rows into [OnItemClickListener] calls. */
class RecyclerItemTouchListener(
    context: Context,
    private val recyclerView: RecyclerView,
    private val listener: OnItemClickListener
) : RecyclerView.SimpleOnItemTouchListener() {

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
        fun onItemLongClick(view: View?, position: Int)
    }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true makes the detector report a completed single tap on the up event, which
        // onInterceptTouchEvent uses to fire onItemClick.
        override fun onSingleTapUp(e: MotionEvent) = true

        override fun onLongPress(e: MotionEvent) {
            // A long press over empty space finds no row and is dropped.
            val child = recyclerView.findChildViewUnder(e.x, e.y) ?: return
            listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child))
        }
    })

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val child = rv.findChildViewUnder(e.x, e.y)
        // Only events that land over a row are fed to the detector, so a tap whose up event ends
        // outside every row is not reported.
        if (child != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(child, rv.getChildAdapterPosition(child))
        }
        // Returning false leaves the gesture with the RecyclerView, so scrolling and the rows' own
        // touch handling still work.
        return false
    }
}
