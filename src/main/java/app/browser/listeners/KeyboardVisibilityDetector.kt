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
    private var keyboardVisible: Boolean = false
    // Threshold in dp
    private val thresholdPx: Int
    private val visibleFrame: Rect = Rect()

    /**
     * Threshold is 100 dp, plus 48 dp from API 21 on.
     */
    init {
        var dp = 100
        if (Build.VERSION.SDK_INT >= 21) {
            dp += 48
        }
        this.thresholdPx = dp
    }

    override fun onGlobalLayout() {
        val keyboardVisible: Boolean
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, this.thresholdPx.toFloat(), this.view.resources.displayMetrics
        ).toInt()
        this.view.getWindowVisibleDisplayFrame(this.visibleFrame)
        // Root height 2000 px with a frame of 0..1200 gives 800 px hidden.
        val height = this.view.rootView.height - (this.visibleFrame.bottom - this.visibleFrame.top)
        // At density 2.0, 148 dp is 296 px, so 800 px counts as visible.
        if (height < px) {
            keyboardVisible = false
        } else {
            keyboardVisible = true
        }
        // The listener fires only on change. The flag starts false, so the first layout reports
        // only a visible keyboard.
        if (keyboardVisible != this.keyboardVisible) {
            this.keyboardVisible = keyboardVisible
            this.listener.onKeyboardVisibilityChanged(keyboardVisible)
        }
    }
}
