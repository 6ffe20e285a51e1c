/*
 * Drives AppState through an activity's pause and resume while Robolectric's main looper is
 * paused. A return within AppState.DELAY only logs that the app is still foreground. A longer
 * absence logs the move to background, passes false to the listeners and clears the foreground
 * flag.
 */
package app.core.util.util.core.lifecycle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStateTest {

    /**
     * Returns a count rather than a flag, so the test can demand that each message appears exactly
     * once.
     */
    static int logged(String message) {
        return (int) ShadowLog.getLogsForTag(AppLog.TAG).stream().filter(item -> item.msg.equals(message)).count();
    }

    @Test
    public void leavingNotifiesEveryListenerAndComingBackInTimeDoesNot() {
        List<Boolean> heard = new ArrayList<>();
        // Registered before the recording listener, to show that one listener throwing does not
        // keep the next one from hearing the change.
        BackgroundListener throwing = foreground -> {
            throw new IllegalStateException();
        };
        BackgroundListener recording = heard::add;
        AppState.instance.listeners.add(throwing);
        AppState.instance.listeners.add(recording);
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();

        screen.pause();
        // Only half of DELAY passes before the resume, so the pending background check finds the
        // app back in front.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppState.DELAY / 2));
        screen.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppState.DELAY));
        assertEquals(1, logged("App is still foreground"));
        assertTrue(heard.isEmpty());

        screen.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppState.DELAY));
        assertEquals(1, logged("App went background"));
        assertEquals(Collections.singletonList(false), heard);
        assertFalse(AppState.instance.foreground);
        // AppState.instance is shared across tests, so its listeners are removed here to keep
        // later tests free of them.
        AppState.instance.listeners.clear();
    }
}
