package lib.common.shared.shared.core.injection;

import android.content.Context;

import web.browser.protocol.BrowserApplication;

/**
 * Finds the app's one component from any Context.
 */
public final class ComponentProvider {

    private ComponentProvider() {
    }

    public static Object fromContext(Context context) {
        return ((BrowserApplication) context.getApplicationContext()).component;
    }
}
