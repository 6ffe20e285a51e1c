package app.core.util.util.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Whether the app is in the foreground. The Application registers it as its activity lifecycle
 * callbacks. When an activity pauses, a BackgroundRunnable runs after DELAY; an activity that
 * resumes before then keeps the app in the foreground, so moving between screens changes nothing.
 */
public final class AppState implements Application.ActivityLifecycleCallbacks {
    public static final AppState instance = new AppState();
    public static final long DELAY = 500;

    public final Object lock = new Object();
    public final List<BackgroundListener> listeners = new CopyOnWriteArrayList<>();
    public boolean foreground;
    /** Set when an activity pauses, cleared when one resumes. */
    public boolean paused;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable check;

    @Override
    public void onActivityResumed(Activity activity) {
        synchronized (lock) {
            paused = false;
            foreground = true;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        synchronized (lock) {
            paused = true;
        }
        // Only the last pause counts.
        if (check != null) {
            handler.removeCallbacks(check);
        }
        check = new BackgroundRunnable(this);
        handler.postDelayed(check, DELAY);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
