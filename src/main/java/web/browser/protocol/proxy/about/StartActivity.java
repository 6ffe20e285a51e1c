package web.browser.protocol.proxy.about;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.xxnxx.browser.vpn.proxy.R;

import java.util.ArrayList;

import app.core.core.consent.ConfigRequest;
import app.core.core.consent.update.ConfigResponseHandler;

/**
 * The launcher: fetches the remote config, which ConfigResponseHandler stores or turns into an update
 * prompt, then opens the splash screen.
 */
public class StartActivity extends AppCompatActivity {

    /** Set by ConfigResponseHandler when it shows an update prompt; the config is then not stored. */
    public boolean updateDialogShown;
    /** Dropped by ConfigResponseHandler on every parsed config. */
    public final ArrayList<String> cachedItems = new ArrayList<>();
    /** The config's entries, each with the time it was read appended, as ConfigResponseHandler adds them. */
    public final ArrayList<String> timedEntries = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ConfigRequest(getString(R.string.config_url), new ConfigResponseHandler(this)).start();
    }

    public static void onConfigLoaded(StartActivity activity) {
        activity.openSplash();
    }

    public void onConfigFailed() {
        openSplash();
    }

    /** true: the prompt was declined and the app goes on; false: its target was opened. */
    public void onUpdateDialogClosed(boolean declined) {
        if (declined) {
            openSplash();
        } else {
            finish();
        }
    }

    /** The config's values are hidden like the code's strings; they are handed on as they come. */
    public static String decodeConfigValue(Activity activity, String value) {
        return value;
    }

    private void openSplash() {
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }
}
