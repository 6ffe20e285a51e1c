/*
 * Robolectric tests of SplashActivity that build it through its whole start-up and then check its
 * ad frame, its buttons and its links. Ad ids come from lists stored under NATIVE_KEYS. The
 * stubbed ad SDKs answer every load with a failure, so every path is expected to end on the static
 * image. Clicks are judged by the next intent the shadow activity recorded, read through next().
 * Preferences and the static fields of ConsentConstants carry state between the activity and the
 * asserts.
 */
package web.browser.protocol.proxy.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.xxnxx.browser.vpn.proxy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

import app.consent.form.AdManager;
import app.consent.form.ConsentConstants;
import app.consent.form.StringListType;
import common.utils.storage.app.common.PrefsHelper;
import lib.core.core.core.JsonUtils;
import web.browser.protocol.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Three preference keys, each holding a JSON list of ids; the second test stores two ids under
     * each key.
     */
    static final String[] NATIVE_KEYS = {"s16002757670384", "s16084362049008", "s16174556362224"};
    final Context c = RuntimeEnvironment.getApplication();

    /**
     * setup() runs create, start and resume, so the views and click handlers exist before a test
     * touches them.
     */
    static SplashActivity start() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * Passes only when the frame R.id.i3 has exactly one child and that child is an ImageView,
     * which these tests read as the image shown in place of an ad.
     */
    static void assertStaticImage(SplashActivity a) {
        FrameLayout ads = a.findViewById(R.id.i3);
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof ImageView);
    }

    /**
     * Takes the next started intent off the shadow and names it: the class for an explicit intent,
     * otherwise the action, a space and the data string. With nothing started, this throws a
     * NullPointerException, so tests that expect no start call getNextStartedActivity directly.
     */
    static String next(ShadowActivity s) {
        Intent i = s.getNextStartedActivity();
        return i.getComponent() != null ? i.getComponent().getClassName() : i.getAction() + " " + i.getDataString();
    }

    @Test
    public void noStoredIdsShowStaticImage() {
        // With nothing stored under NATIVE_KEYS, the splash still ends on the single ImageView.
        assertStaticImage(start());
    }

    @Test
    public void storedIdsVisitEachNetworkThenStaticImage() {
        for (String key : NATIVE_KEYS) {
            PrefsHelper.putList(c, key, Arrays.asList("a", "b"));
        }
        SplashActivity a = start();
        // adLoader, facebookNativeAd and maxAdView all being set shows that each network was
        // asked; the stubs make each load fail.
        assertNotNull(a.adManager.adLoader);
        assertNotNull(a.adManager.facebookNativeAd);
        assertNotNull(a.adManager.maxAdView);
        // each network took one id off its stored list
        for (String key : NATIVE_KEYS) {
            // The stored list is read back as JSON through StringListType: 2 ids stored minus 1
            // used leaves 1.
            assertEquals(1, ((List<?>) JsonUtils.fromJson(PrefsHelper.getString(c, key), new StringListType().type)).size());
        }
        assertStaticImage(a);
    }

    @Test
    public void startOpensMainAndLowersStatus() {
        // Status 5 is stored before start; the test expects 4 after the first click and 3 after
        // the second start and click, one lower each time.
        PrefsHelper.putInt(c, "s25142448076272", 5);
        SplashActivity a = start();
        ComponentName main = new ComponentName(c, MainActivity.class);
        // MainActivity's component is expected to be disabled until the click that opens it, and
        // enabled after that click.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, c.getPackageManager().getComponentEnabledSetting(main));
        a.findViewById(R.id.hf).performClick();
        assertEquals(MainActivity.class.getName(), next(shadowOf(a)));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, c.getPackageManager().getComponentEnabledSetting(main));
        assertEquals(4, ConsentConstants.lastConsentStatus);

        a = start();
        // With googleInterstitialAd set, the click starts no activity, but it still lowers the
        // status from 4 to 3.
        a.adManager.googleInterstitialAd = new InterstitialAd();
        a.findViewById(R.id.hf).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(3, ConsentConstants.lastConsentStatus);
    }

    @Test
    public void workAskedWhileStoppedRunsOnResume() {
        // Pausing and stopping right after setup leaves the activity stopped, so the load and show
        // asked for below are only flagged.
        ActivityController<SplashActivity> ctl = Robolectric.buildActivity(SplashActivity.class).setup().pause().stop();
        AdManager m = ctl.get().adManager;
        m.loadFallbackInterstitial();
        m.showInterstitial(false);
        assertTrue(m.loadPending && m.showPending);
        // Going back through start and resume is expected to run both flagged requests and clear
        // the flags.
        ctl.start().resume();
        assertTrue(!m.loadPending && !m.showPending);
        // the retried stage had no id, so the chain went on to the last stage
        assertEquals(3, m.interstitialIndex);
        // the retried show found nothing ready and moved on
        assertEquals(MainActivity.class.getName(), next(shadowOf(ctl.get())));
    }

    @Test
    public void switchesSurviveRestart() {
        int[] ids = {R.id.op, R.id.oq, R.id.or};
        ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
        boolean[] was = new boolean[3];
        // Each of the three switches is clicked once, and its state before the click is recorded.
        for (int i = 0; i < 3; i++) {
            SwitchCompat s = first.get().findViewById(ids[i]);
            was[i] = s.isChecked();
            s.performClick();
        }
        // The first activity is torn down completely, so the second one builds fresh views;
        // matching states then must come from storage outside the activity.
        first.pause().stop().destroy();
        SplashActivity a = start();
        for (int i = 0; i < 3; i++) {
            assertEquals(!was[i], ((SwitchCompat) a.findViewById(ids[i])).isChecked());
        }
    }

    @Test
    public void linksSendTheirIntents() {
        SplashActivity a = start();
        ShadowActivity s = shadowOf(a);
        String pkg = a.getPackageName();
        // An app record in another package; registering it for an intent below makes that intent
        // resolvable in the shadow PackageManager.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "other";
        app.activityInfo.name = "other.A";
        a.findViewById(R.id.hg).performClick();
        assertEquals(AboutActivity.class.getName(), next(s));
        // no mail app: nothing is sent
        a.findViewById(R.id.hh).performClick();
        assertNull(s.getNextStartedActivity());
        // Registering an app for this action and data lets the mail link find a handler, so the
        // next click sends its intent.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent("s22720086521328", Uri.parse("s22844640572912")), app);
        a.findViewById(R.id.hh).performClick();
        Intent mail = s.getNextStartedActivity();
        // The first recipient is the support address from ConsentConstants.
        assertEquals(ConsentConstants.supportEmail, mail.getStringArrayExtra("s22879000311280")[0]);
        a.findViewById(R.id.hi).performClick();
        // checkActivities is still off here, so Robolectric records this intent even though no app
        // resolves it.
        assertEquals("s23119518479856 s23235482596848" + pkg, next(s));
        a.findViewById(R.id.hj).performClick();
        Intent share = s.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share goes through a chooser, and the intent wrapped in EXTRA_INTENT carries the
        // action checked here.
        assertEquals("s23643504489968", share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        a.findViewById(R.id.hk).performClick();
        assertEquals("s24566922458608 s24377943897584" + ConsentConstants.lifecycleKey, next(s));
        // the store link has no app: rate falls back to its second link
        shadowOf(a.getApplication()).checkActivities(true);
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent("s23325676910064", Uri.parse("s23441641027056" + pkg)), app);
        a.findViewById(R.id.hi).performClick();
        assertEquals("s23325676910064 s23441641027056" + pkg, next(s));
    }
}
