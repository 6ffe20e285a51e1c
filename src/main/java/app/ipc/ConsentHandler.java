/*
 * Handler subclass with no added behavior; its constructors only pass the looper and optional
 * callback on.
 */
package app.ipc;

import android.os.Handler;
import android.os.Looper;

public class ConsentHandler extends Handler {
    public ConsentHandler(Looper looper) {
        super(looper);
    }

    public ConsentHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }
}
