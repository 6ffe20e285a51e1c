/*
 * Holds one Application reference in a final field for passing around.
 */
package app.inject;

import android.app.Application;

public final class AppHolder {
    public final Application application;

    public AppHolder(Application application) {
        this.application = application;
    }
}
