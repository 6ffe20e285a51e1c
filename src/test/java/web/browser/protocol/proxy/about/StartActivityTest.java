/*
 * Robolectric tests of StartActivity that serve a config from a local HttpServer and then watch
 * where the launcher goes. start() sets the body, starts or stops the shared server, builds the
 * activity and then pumps the main looper until the activity finishes or shows its prompt. Good,
 * broken and missing configs are each expected to end on SplashActivity. Configs that trigger the
 * prompt are expected to lead to a market-style link or to the splash, depending on which button
 * is pressed.
 */
package web.browser.protocol.proxy.about;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;
import com.xxnxx.browser.vpn.proxy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.consent.form.ConsentConstants;
import common.utils.storage.app.common.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * Shared by all tests in the class. It is created on the first call that has a body and reused
     * after that, since only body changes; a call with a null config stops it.
     */
    static HttpServer server;
    /**
     * The handler reads this on every request, so setting it changes what the running server
     * sends.
     */
    static String body;
    final Context c = RuntimeEnvironment.getApplication();

    /** Serves config at the app's config URL (null: no server), starts the launcher, waits for its end or prompt. */
    StartActivity start(String config) throws Exception {
        body = config;
        if (server == null && config != null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", Uri.parse(c.getString(R.string.config_url)).getPort()), 0);
            server.createContext("/", x -> {
                // The length sent is the byte count rather than the char count, so the header
                // matches what is written.
                byte[] b = body.getBytes();
                x.sendResponseHeaders(200, b.length);
                x.getResponseBody().write(b);
                x.close();
            });
            server.start();
        } else if (server != null && config == null) {
            server.stop(0);
            server = null;
        }
        StartActivity a = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Up to 250 rounds of 20 ms, about 5 s in all. Each round lets the fetch thread run and
        // then executes what it posted to the main looper; the loop stops early once the activity
        // finishes or updateDialogShown is set.
        for (int i = 0; i < 250 && !a.isFinishing() && !a.updateDialogShown; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        return a;
    }

    static String next(StartActivity a) {
        // Expects an explicit intent; a null component would throw.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void storesSampleConfigThenOpensSplash() throws Exception {
        PrefsHelper.putString(c, "s32357993133552", "old");
        // The path is relative to the working directory of the test run.
        StartActivity a = start(new String(Files.readAllBytes(Paths.get("stubs/config.json"))));
        assertEquals(SplashActivity.class.getName(), next(a));
        assertTrue(a.isFinishing());
        assertEquals("v3", PrefsHelper.getString(c, "s27904112047600"));
        assertEquals("v25", PrefsHelper.getString(c, "s32001510847984"));
        // nothing saved of the server time yet: its two keys are cleared
        assertEquals("", PrefsHelper.getString(c, "s32357993133552"));
        assertTrue(ConsentConstants.serverFlag);
        assertEquals(2, a.timedEntries.size());
        assertTrue(a.timedEntries.get(1).startsWith("e2s33070957704688"));
    }

    @Test
    public void badConfigOrStoppedServerStillOpensSplash() throws Exception {
        // Three cases: a body that is not JSON, a config with an empty first field and "1", and no
        // server at all. Each is expected to end on SplashActivity.
        for (String config : new String[]{"not json", "{\"s27234097149424\":\"\",\"s27268456887792\":\"1\"}", null}) {
            assertEquals(SplashActivity.class.getName(), next(start(config)));
        }
    }

    @Test
    public void promptButtonsOpenTargetOrGoOn() throws Exception {
        // Both configs are expected to bring up the prompt: one names another package with "1",
        // the other an empty name with "9".
        for (String config : new String[]{"{\"s27234097149424\":\"other.app\",\"s27268456887792\":\"1\"}",
                "{\"s27234097149424\":\"\",\"s27268456887792\":\"9\"}"}) {
            for (int button : new int[]{BUTTON_POSITIVE, BUTTON_NEGATIVE}) {
                StartActivity a = start(config);
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
                // Runs what the click posted, so the finish and the start are recorded before the
                // asserts.
                shadowOf(getMainLooper()).idle();
                assertTrue(a.isFinishing());
                Intent intent = shadowOf(a).getNextStartedActivity();
                if (button == BUTTON_NEGATIVE) {
                    assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
                } else {
                    // The positive button's intent data ends with the named package, or with this
                    // app's package when the name is empty.
                    assertEquals(config.contains("other") ? "s26826075256304other.app"
                            : "s25958491862512" + c.getPackageName(), intent.getDataString());
                }
            }
        }
    }
}
