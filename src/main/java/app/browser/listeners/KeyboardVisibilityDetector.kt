/*
 * Reports to a KeyboardStateListener when the on-screen keyboard appears or disappears. On each
 * global layout pass it compares the root view's height with the window's visible frame. A gap at
 * least as large as a dp threshold counts as visible, and only changes of state are reported.
 */
package app.browser.listeners

import android.graphics.Rect
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver

class KeyboardVisibilityDetector(
    private val view: View,
    private val listener: KeyboardStateListener
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Last reported state; it starts false, so a first pass with no keyboard reports nothing.
     */
    private var keyboardVisible: Boolean = false
    // Threshold in dp
    private val thresholdDp: Int
    private val visibleFrame: Rect = Rect()

    /**
     * The threshold is 100 dp, raised to 148 dp on Lollipop and later.
     */
    init {
        var dp = 100
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dp += 48
        }
        this.thresholdDp = dp
    }

    override fun onGlobalLayout() {
        val keyboardVisible: Boolean
        // Converted on each pass using the current display metrics; for example, 148 dp at density
        // 2.0 gives 296 px.
        val thresholdPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, this.thresholdDp.toFloat(), this.view.resources.displayMetrics
        ).toInt()
        this.view.getWindowVisibleDisplayFrame(this.visibleFrame)
        // Height hidden from the window: a root of 2000 px with a visible frame from 100 to 1400
        // leaves 700 px, which is at least 296 px, so the keyboard counts as visible.
        val height = this.view.rootView.height - (this.visibleFrame.bottom - this.visibleFrame.top)
        if (height < thresholdPx) {
            keyboardVisible = false
        } else {
            keyboardVisible = true
        }
        if (keyboardVisible != this.keyboardVisible) {
            this.keyboardVisible = keyboardVisible
            this.listener.onKeyboardVisibilityChanged(keyboardVisible)
        }
    }
}
