/*
 * Shows a portrait-locked screen whose content is a bundled HTML asset, with three placeholders
 * replaced, loaded into a WebView. An integer extra from the launching intent picks the activity
 * theme before the window is built. That extra and the stored theme preference together pick the
 * action bar background. Preferences come from the app component reached through this context, so
 * that lookup must succeed before the action bar is styled.
 */
package web.browser.protocol.proxy.about;

import strings.core.core.StringDecoder;

import browser.core.core.ThemeConstants;
import app.consent.form.ConsentConstants;
import browser.core.core.preference.UserPreferences;
import browser.app.core.di.AppComponent;

import lib.common.shared.shared.core.injection.ComponentProvider;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.preference.R;

import java.io.IOException;
import java.io.InputStream;

public class AboutActivity extends AppCompatActivity {
    /**
     * Holds the page after placeholder substitution and stays null if reading the asset fails.
     */
    public String html;
    public UserPreferences settings;
    @Override
    public void finish() {

        super.finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extra defaults to 0 when absent. Only values above 1 give the light activity theme,
        // while a value of 1 only changes the action bar branch below.
        int theme = getIntent().getIntExtra(StringDecoder.decode(-22277704889840L), 0);
        if (theme>1) {
            setTheme(R.style.Theme_AppCompat_Light);
        } else {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        }

        // setTheme runs before this call so the chosen theme applies to the window and its views.
        super.onCreate(savedInstanceState);

        AppComponent appComponent =
                (AppComponent)(ComponentProvider.fromContext(this));

        settings = appComponent.userPreferencesProvider.get();
        setContentView(com.xxnxx.browser.vpn.proxy.R.layout.eu);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The action bar can be absent under some themes, hence the null check before styling it.
        if (getSupportActionBar()!=null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // The action bar background follows the stored theme or the theme passed in the intent
            if (settings.getTheme().equals(ThemeConstants.LIGHT_THEME) || theme>1) {
                getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(AboutActivity.this, com.xxnxx.browser.vpn.proxy.R.drawable.f7));

            } else if (settings.getTheme().equals(ThemeConstants.DARK_THEME) || theme>0) {
                getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(AboutActivity.this, com.xxnxx.browser.vpn.proxy.R.drawable.f9));
            } else {
                getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(AboutActivity.this, com.xxnxx.browser.vpn.proxy.R.drawable.f8));
            }
        }
        WebView webView = findViewById(com.xxnxx.browser.vpn.proxy.R.id.rl);
        setTitle(StringDecoder.decode(-22333539464688L));

        try {
            InputStream inputStream = getAssets().open(StringDecoder.decode(-22397963974128L));
            // The buffer is sized from available() and filled by a single read call.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            // Bytes are decoded with the platform default charset.
            String aboutBlankHtml = new String(buffer);
            // Fill the placeholders of the bundled page before showing it
            html = aboutBlankHtml.replace(StringDecoder.decode(-22483863320048L), ConsentConstants.lifecycleKey)
                    .replace(StringDecoder.decode(-22543992862192L),getResources().getString(com.huxq17.download.R.string.app_name))
                    .replace(StringDecoder.decode(-22612712338928L), ConsentConstants.dismissKey);

            webView.loadData(html, StringDecoder.decode(-22677136848368L),
                    null);
        } catch (IOException e) {
            // On failure the trace is printed and the WebView keeps no content.
            e.printStackTrace();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home id is the up arrow enabled in onCreate. The superclass result is still returned
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {

        super.onStart();
    }

}
