package app.settings.dialog

import browser.ui.extensions.toast
import com.xxnxx.browser.vpn.proxy.R
import core.functions.Task

/**
 * 在所属 Fragment 的 Activity 上弹出 Toast 提示。
 */
class ShowToastRunnable(
    val owner: FragmentOwner,
) : Task {
    override fun run() {
        // Returns quietly if the fragment has no activity.
        val ctx = owner.fragment.getLifecycleActivity() ?: return
        ctx.toast(R.string.h8)
    }
}
