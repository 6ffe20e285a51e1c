/*
 * Robolectric tests for AboutActivity. open starts it with a theme extra under a key from
 * StringDecoder. The tests check the HTML handed to its WebView, the action bar background picked
 * from that extra or from the stored theme, and that the up button finishes the screen.
 */
package web.browser.protocol.proxy.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.webkit.WebView;

import com.xxnxx.browser.vpn.proxy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.util.ReflectionHelpers;

import app.consent.form.ConsentConstants;
import browser.app.core.di.AppComponent;
import browser.core.core.ThemeConstants;
import strings.core.core.StringDecoder;
import web.browser.protocol.BrowserApplication;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * Both the extra key here and the placeholder checked below come from StringDecoder.decode
     * rather than being written as text.
     */
    private AboutActivity open(int themeExtra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class)
                .putExtra(StringDecoder.decode(-22277704889840L), themeExtra);
        return Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
    }

    private static void setStoredTheme(String theme) {
        // Sets the theme in the preferences held by the application's component, which the
        // activity reads when it is created.
        AppComponent component = ((BrowserApplication) RuntimeEnvironment.getApplication()).component;
        component.userPreferencesProvider.get().setTheme(theme);
    }

    @Test
    public void showsTheBundledPageWithItsPlaceholdersReplaced() {
        AboutActivity activity = open(0);
        WebView webView = activity.findViewById(R.id.rl);
        // The last data passed to loadData, that is, the page after its placeholders were
        // replaced.
        String shown = shadowOf(webView).getLastLoadData().data;
        String appName = activity.getString(com.huxq17.download.R.string.app_name);
        assertTrue(shown.contains(ConsentConstants.lifecycleKey));
        assertTrue(shown.contains(appName));
        assertTrue(shown.contains(ConsentConstants.dismissKey));
        // The placeholder string must be gone once the replacements are made, and the same text
        // must be kept in the activity's html field.
        assertFalse(shown.contains(StringDecoder.decode(-22543992862192L)));
        assertEquals(shown, activity.html);
    }

    @Test
    public void themeExtraAboveOnePicksTheLightBar() {
        setStoredTheme(ThemeConstants.DARK_THEME);
        // Extra 2 gives the f7 bar even though the stored theme is dark, so the extra takes
        // precedence over the preference.
        assertEquals(R.drawable.f7, barOf(open(2)));
    }

    @Test
    public void storedThemePicksTheBarOtherwise() {
        setStoredTheme(ThemeConstants.LIGHT_THEME);
        // With extra 0 the stored theme decides: light gives f7, dark gives f9, and an empty theme
        // gives f8.
        assertEquals(R.drawable.f7, barOf(open(0)));
        setStoredTheme(ThemeConstants.DARK_THEME);
        assertEquals(R.drawable.f9, barOf(open(0)));
        setStoredTheme("");
        assertEquals(R.drawable.f8, barOf(open(0)));
    }

    @Test
    public void upButtonClosesTheScreen() {
        AboutActivity activity = open(0);
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    /**
     * The action bar container keeps its background in the private field mBackground, which is
     * read by reflection. Robolectric's drawable shadow then reports the resource id the drawable
     * was loaded from.
     */
    private static int barOf(AboutActivity activity) {
        Object container = activity.findViewById(androidx.appcompat.R.id.action_bar_container);
        Drawable bar = ReflectionHelpers.getField(container, "mBackground");
        return shadowOf(bar).getCreatedFromResId();
    }
}
