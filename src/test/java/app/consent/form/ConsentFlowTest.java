/*
 * Robolectric tests for the consent flow around MainActivity and ConsentFlow.start. Most tests
 * first write a status into the "consent" preferences through storeStatus. They then start a
 * screen and check the form dialog and the lines ConsentFlow logs under its TAG. The third test
 * drives a ResultChecker twice around CompositeState.resetConsent, and the last one runs a
 * ConsentClearTask directly and collects what its listener receives.
 */
package app.consent.form;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.inject.CompositeState;
import app.inject.ConsentClearTask;
import app.inject.ResultChecker;
import app.inject.Task;
import web.browser.protocol.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ConsentFlowTest {

    /**
     * Uses commit rather than apply, so the status is written before the activity under test reads
     * it.
     */
    static void storeStatus(int status) {
        RuntimeEnvironment.getApplication().getSharedPreferences("consent", 0).edit()
                .putInt("consent_status", status).commit();
    }

    /**
     * Matches the whole message text, so "Consent status 2" does not match "Consent status 20".
     */
    static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    @Test
    public void requiredConsentShowsTheFormFullScreenAndDismissingGoesOn() {
        storeStatus(2);
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WindowManager.LayoutParams size = dialog.getWindow().getAttributes();
        // -1 is WindowManager.LayoutParams.MATCH_PARENT, so the form must fill the window in both
        // directions.
        assertEquals(-1, size.width);
        assertEquals(-1, size.height);
        // The status must not reach the listener while the form is still on screen; it arrives
        // only after the click below dismisses the form.
        assertFalse(logged(ConsentFlow.TAG, "Consent status 2"));

        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(logged(ConsentFlow.TAG, "Consent status 2"));
    }

    @Test
    public void anotherStatusReachesTheListenerWithNoForm() {
        storeStatus(3);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Status 3 shows no dialog at all, yet the listener still hears 3 at once.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(logged(ConsentFlow.TAG, "Consent status 3"));
    }

    @Test
    public void secondShowRecordsTheErrorThenResetLeavesNoFormAndGivesMinus13() {
        storeStatus(2);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConsentFormHolder holder = ConsentFlow.start(activity);
        CompositeState state = (CompositeState) holder.compositeState;
        // The checker reports through the holder's SessionLogger, so its results land in the same
        // log as the flow's own lines.
        ResultChecker checker = new ResultChecker(new ConsentFormHolder.SessionLogger(holder));

        // ConsentFlow.start has already shown the form once, so this run hits the form's show-once
        // guard. The error is logged, and the stored status 2 still reaches the listener.
        checker.run();
        assertTrue(logged("ConsentForm", "ConsentForm#show can only be invoked once."));
        assertTrue(logged(ConsentFlow.TAG, "Consent status 2"));

        SharedPreferences app = PreferenceManager.getDefaultSharedPreferences(activity);
        app.edit().putString("written", "1").putString("kept", "1").commit();
        // Registers "written" as a key the config source stored, so resetConsent removes it from
        // the default preferences and leaves the unregistered "kept".
        state.configSource.storedKeys.add("written");
        state.resetConsent();
        assertFalse(app.contains("written"));
        assertTrue(app.contains("kept"));
        assertTrue(state.configSource.storedKeys.isEmpty());
        assertFalse(state.configSource.preferences.contains("consent_status"));

        // After the reset no status is stored, so the same checker now reports error -13 instead
        // of a status.
        checker.run();
        assertTrue(logged(ConsentFlow.TAG, "Consent error -13"));
    }

    @Test
    public void clearTaskReportsMinus13AfterRunningTheTask() {
        List<Integer> results = new ArrayList<>();
        // Wires the task straight to a ConsentFlow whose listener appends to results; running it
        // logs the task's message and hands -13 to the listener exactly once.
        new ConsentClearTask(new ConsentFlow.ClearCallback(new ConsentFlow("t", results::add)), new Task(1, "cleared")).run();
        assertEquals(Collections.singletonList(-13), results);
        assertTrue(logged("ConsentForm", "cleared"));
    }
}
