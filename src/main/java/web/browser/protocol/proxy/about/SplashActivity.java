/*
 * Shows a launch screen with settings switches, links and a chain of ads, then hands off to
 * MainActivity. onCreate disables the MainActivity component, builds an AdManager around the ad
 * container, starts a native ad attempt and an interstitial load, and wires the buttons. Each path
 * that leaves the screen re-enables MainActivity before starting it, and onDestroy re-enables it
 * too. Native ads fall through by index: an AdMob attempt first, then callback cur 0 tries a
 * Facebook native ad, cur 1 an AppLovin MAX banner and cur 2 a static image. The paused flag, set
 * in onPause and cleared in onResume, is read by the continue button so it only shows an
 * interstitial while the screen is in front.
 */
package web.browser.protocol.proxy.about;

import strings.core.core.StringDecoder;

import app.core.core.ads.FacebookNativeAdListener;
import app.consent.form.StringListType;
import app.consent.form.AdManager;
import app.consent.form.AdmobListener;
import app.core.core.ads.AdmobNativeListener;
import app.consent.form.ConsentConstants;
import app.consent.form.MaxBannerListener;
import app.core.core.prefs.Preferences;
import browser.app.core.di.AppComponent;
import app.core.core.ProtectionTypes.AutoMode;

import lib.common.shared.shared.core.injection.ComponentProvider;
import common.utils.storage.app.common.PrefsHelper;
import lib.core.core.core.JsonUtils;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.startapp.sdk.adsbase.StartAppAd;
import com.xxnxx.browser.vpn.proxy.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import web.browser.protocol.MainActivity;

public class SplashActivity extends AppCompatActivity {
    /**
     * Fetched from the app component in onCreate before any switch is wired, since the three
     * switch listeners read and write it.
     */
    public Preferences preferences;

    /**
     * True between onPause and the next onResume; the continue button skips showing an
     * interstitial while it is set.
     */
    public boolean paused = false;

    /**
     * Created in onCreate, destroyed and set to null in onDestroy; the interstitial callback and
     * onResume test it for null before use.
     */
    public AdManager adManager;
    public FrameLayout adContainer;

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_DayNight_NoActionBar);
        super.onCreate(savedInstanceState);

        this.preferences = ((AppComponent) ComponentProvider.fromContext(this)).preferencesProvider.get();
        new WeakReference(this);
        // MainActivity stays disabled while this screen is up; DONT_KILL_APP keeps the process
        // alive through the change. Every exit below re-enables it first, because an explicit
        // intent to a disabled activity cannot be started.
        this.getPackageManager().setComponentEnabledSetting(
                new ComponentName(this, MainActivity.class.getCanonicalName()),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        setContentView(R.layout.a9);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        findViewById(R.id.r2).setBackground(ContextCompat.getDrawable(this, R.drawable.fd));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && Application.getProcessName().equals(StringDecoder.decode(-24682886575600L))) {
            StringDecoder.decode(-24781670823408L);
        } else {
            StringDecoder.decode(-24962059449840L);
        }

        adContainer = findViewById(R.id.i3);
        // The callback drives the fallbacks: the cur value passed to onNativeAdFailed picks the
        // next native source, and onInterstitialFailed picks the next interstitial step.
        adManager = new AdManager(this, adContainer, new AdManager.AdManagerCallback() {
            @Override
            public void onNativeAdFailed(int cur) {
                // cur 0, which the AdMob step further down reports when it has no unit id, moves
                // to a Facebook native ad; cur 1 moves to a MAX banner; cur 2 shows a static
                // image; 3 and above do nothing.
                if (cur < 1) {
                    AdManager manager = adManager;
                    if (manager != null && manager.contextRef.get() != null) {
                        Context context = manager.contextRef.get();
                        new WeakReference<>(context);
                        String key = StringDecoder.decode(-16084362049008L);
                        String adUnitId = StringDecoder.decode(-20138811176432L);
                        // The stored value is a JSON list of unit ids. An empty string gives an
                        // empty list, which leaves the default id from the previous line in place.
                        String stored = PrefsHelper.getString(context, key);
                        ArrayList list;
                        if (stored.length() > 0) {
                            list = JsonUtils.fromJson(stored, new StringListType().type);
                        } else {
                            list = new ArrayList<>();
                        }
                        // pick a random stored ad unit id and drop it from the stored rotation
                        if (list.size() > 0) {
                            // Math.random() is in [0,1), so the index runs from 0 to size-1; with
                            // 3 stored ids and a draw of 0.7 it is (int) 2.1 = 2.
                            adUnitId = (String) list.get((int) (Math.random() * list.size()));
                            // The last remaining id is never removed, so a one-element list serves
                            // that same id on every call; remove(Object) drops the first equal
                            // entry.
                            if (list.size() > 1) {
                                list.remove(adUnitId);
                                PrefsHelper.putList(context, key, list);
                            }
                        }
                        // With no usable id this network is skipped and cur 1 is reported through
                        // the manager's callback, the value this method handles on its MAX branch.
                        if (adUnitId.length() < 1) {
                            AdManager.AdManagerCallback callback = manager.callback;
                            if (callback != null) {
                                callback.onNativeAdFailed(1);
                            }
                        } else {
                            NativeAd nativeAd = new NativeAd(manager.contextRef.get(), adUnitId);
                            manager.facebookNativeAd = nativeAd;
                            FacebookNativeAdListener listener = new FacebookNativeAdListener(manager);
                            // The load is asynchronous; its result arrives through
                            // FacebookNativeAdListener, which holds the manager.
                            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(listener).build());
                        }
                    }
                } else if (cur < 2) {
                    // Same id rotation as the cur 0 branch, but under its own preference key, so
                    // each network keeps a separate list.
                    AdManager manager = adManager;
                    if (manager != null && manager.contextRef.get() != null) {
                        Context context = manager.contextRef.get();
                        new WeakReference<>(context);
                        String key = StringDecoder.decode(-16174556362224L);
                        String adUnitId = StringDecoder.decode(-20138811176432L);
                        String stored = PrefsHelper.getString(context, key);
                        ArrayList list;
                        if (stored.length() > 0) {
                            list = JsonUtils.fromJson(stored, new StringListType().type);
                        } else {
                            list = new ArrayList<>();
                        }
                        if (list.size() > 0) {
                            adUnitId = (String) list.get((int) (Math.random() * list.size()));
                            if (list.size() > 1) {
                                list.remove(adUnitId);
                                PrefsHelper.putList(context, key, list);
                            }
                        }
                        // Reporting 2 sends the chain to the static-image branch.
                        if (adUnitId.length() < 1) {
                            AdManager.AdManagerCallback callback = manager.callback;
                            if (callback != null) {
                                callback.onNativeAdFailed(2);
                            }
                        } else {
                            (manager.maxAdView = new MaxAdView(adUnitId, manager.contextRef.get()))
                                    .setListener(new MaxBannerListener(manager));
                            // The banner is 300×250 dp, converted to pixels for the screen
                            // density; at density 2 that is 600×500 px.
                            int width = AppLovinSdkUtils.dpToPx(manager.contextRef.get(), 300);
                            int height = AppLovinSdkUtils.dpToPx(manager.contextRef.get(), 250);
                            manager.maxAdView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
                            manager.maxAdView.setBackgroundColor(manager.contextRef.get().getResources()
                                    .getColor(android.R.color.white));
                            manager.maxAdView.loadAd();
                        }
                    }
                } else if (cur < 3) {
                    // Clears any earlier ad views and background first, so the image becomes the
                    // container's only child.
                    resetAdContainer();

                    ImageView imageView = new ImageView(SplashActivity.this);
                    imageView.setImageDrawable(ContextCompat.getDrawable(SplashActivity.this, R.drawable.gn));
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    imageView.setLayoutParams(layoutParams);

                    adContainer.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    adContainer.addView(imageView);

                }
            }

            @Override
            public void onProceed() {
                new WeakReference(SplashActivity.this);
                // Re-enables MainActivity before the explicit start, then finishes so Back does
                // not return to this screen.
                SplashActivity.this.getPackageManager().setComponentEnabledSetting(
                        new ComponentName(SplashActivity.this, MainActivity.class.getCanonicalName()),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();

            }

            @Override
            public void onAdShown(int network) {
            }

            @Override
            public void onInterstitialFailed(int cur) {
                // cur 0 loads the fallback interstitial and cur 1 the final one; from 2 on nothing
                // more is tried.
                if (cur < 1) {
                    if (adManager != null) {
                        adManager.loadFallbackInterstitial();
                    }
                } else if (cur < 2) {
                    if (adManager != null) {
                        adManager.loadFinalInterstitial();
                    }
                }
            }

            @Override
            public void resetAdContainer() {
                adContainer.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                // Clears any drawable background as well, which setting a color alone would not
                // remove.
                adContainer.setBackgroundResource(0);
                adContainer.removeAllViews();


                // The cast requires the container's parent to be a RelativeLayout, or it throws
                // ClassCastException. Wrap-content height lets the emptied container shrink to
                // what it holds.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adContainer.getLayoutParams();
                params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                adContainer.setLayoutParams(params);
            }
        });

        // First native attempt, via AdMob, under its own key with the same random pick; if no id
        // is left it reports cur 0, which starts the Facebook branch.
        if (adManager.contextRef.get() != null) {
            Context context = adManager.contextRef.get();
            new WeakReference<>(context);
            String key = StringDecoder.decode(-16002757670384L);
            String adUnitId = StringDecoder.decode(-20138811176432L);
            String stored = PrefsHelper.getString(context, key);
            ArrayList list;
            if (stored.length() > 0) {
                list = JsonUtils.fromJson(stored, new StringListType().type);
            } else {
                list = new ArrayList<>();
            }
            if (list.size() > 0) {
                adUnitId = (String) list.get((int) (Math.random() * list.size()));
                if (list.size() > 1) {
                    list.remove(adUnitId);
                    PrefsHelper.putList(context, key, list);
                }
            }
            if (adUnitId.length() < 1) {
                AdManager.AdManagerCallback callback = adManager.callback;
                if (callback != null) {
                    callback.onNativeAdFailed(0);
                }
            } else {
                // Both the native-ad and general listeners receive the manager; onResume calls
                // loadGoogleNative again while googleNativePending is set.
                adManager.adLoader = new AdLoader.Builder(adManager.contextRef.get(), adUnitId)
                        .forNativeAd(new AdmobNativeListener(adManager))
                        .withAdListener(new AdmobListener(adManager)).build();
                adManager.loadGoogleNative();
            }
        }

        if (adManager.contextRef.get() != null) {
            // Sets the interstitial state before loadInterstitial is called: index 1 and nothing
            // shown. It is skipped if the manager no longer holds a context.
            adManager.interstitialIndex = 1;
            adManager.interstitialShown = false;
        }

        // Started during onCreate so an interstitial can be ready by the time the continue button
        // is pressed.
        adManager.loadInterstitial();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById(R.id.hf).setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.y));
        }

        findViewById(R.id.hf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored status is adjusted before being published to
                // ConsentConstants.lastConsentStatus, by 2 when an ad is shown and by 1 otherwise.
                int status = PrefsHelper.getInt(SplashActivity.this, StringDecoder.decode(-25142448076272L));

                StartAppAd startAppAd = adManager.startAppAd;
                InterstitialAd facebookInterstitialAd = adManager.facebookInterstitialAd;
                MaxInterstitialAd maxInterstitialAd = adManager.maxInterstitialAd;
                // An ad counts as ready if any one of the four networks has one: StartApp and MAX
                // report isReady, Facebook reports isAdLoaded, and Google only needs an ad object
                // and a live context.
                boolean ready = (startAppAd != null && startAppAd.isReady())
                        || (facebookInterstitialAd != null && facebookInterstitialAd.isAdLoaded())
                        || (maxInterstitialAd != null && maxInterstitialAd.isReady())
                        || (adManager.googleInterstitialAd != null && adManager.contextRef.get() != null);

                // With status 5, showing an interstitial publishes 3 and leaves navigation to the
                // ad flow; otherwise 4 is published and MainActivity opens at once.
                if (ready && !paused) {
                    adManager.showInterstitial(false);
                    status -= 2;
                    ConsentConstants.lastConsentStatus = status;
                } else {
                    ConsentConstants.lastConsentStatus = status - 1;
                    new WeakReference(SplashActivity.this);
                    SplashActivity.this.getPackageManager().setComponentEnabledSetting(
                            new ComponentName(SplashActivity.this, MainActivity.class.getCanonicalName()),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }
            }
        });

        SwitchCompat protectionSwitch = findViewById(R.id.op);
        // The switch is on only for AUTO; any other mode shows it off, and turning it on always
        // writes AUTO, turning it off always writes NONE.
        protectionSwitch.setChecked(preferences.getProtectionMode() == AutoMode.AUTO);
        protectionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    preferences.setProtectionMode(AutoMode.AUTO);
                } else {
                    preferences.setProtectionMode(AutoMode.NONE);
                }
            }
        });

        SwitchCompat optionSwitch = findViewById(R.id.oq);
        optionSwitch.setChecked(preferences.isOptionEnabled());
        optionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes the new state through the optionEnabled delegate with the Preferences
                // object and its property entry.
                preferences.optionEnabled.setValue(preferences, Preferences.delegatedProperties[13], isChecked);
            }
        });

        SwitchCompat secondaryOptionSwitch = findViewById(R.id.or);
        secondaryOptionSwitch.setChecked(preferences.isSecondaryOptionEnabled());
        secondaryOptionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                preferences.setSecondaryOptionEnabled(isChecked);
            }
        });

        findViewById(R.id.hg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SplashActivity.this.startActivity(new Intent(SplashActivity.this, AboutActivity.class));
            }
        });

        findViewById(R.id.hh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The email intent carries the support address and the app name as extras.
                Intent emailIntent = new Intent(StringDecoder.decode(-22720086521328L));
                emailIntent.setData(Uri.parse(StringDecoder.decode(-22844640572912L)));
                emailIntent.putExtra(StringDecoder.decode(-22879000311280L), new String[]{ConsentConstants.supportEmail});
                emailIntent.putExtra(StringDecoder.decode(-22994964428272L), getResources().getString(com.huxq17.download.R.string.app_name));
                // Started only when some app can handle it, so a device without an email client
                // just ignores the tap.
                if (emailIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(emailIntent);
                }
            }
        });

        findViewById(R.id.hi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Tries the first store URI; if no activity handles it, the catch block
                    // retries with a second URI built from the same package name.
                    Intent marketIntent = new Intent(StringDecoder.decode(-23119518479856L),
                            Uri.parse(StringDecoder.decode(-23235482596848L) + getPackageName()));
                    startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Intent goToMarket = new Intent(StringDecoder.decode(-23325676910064L),
                            Uri.parse(StringDecoder.decode(-23441641027056L)
                                    + getPackageName()));
                    startActivity(goToMarket);
                }
            }
        });

        findViewById(R.id.hj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent MyIntent = new Intent(StringDecoder.decode(-23643504489968L));
                MyIntent.setType(StringDecoder.decode(-23759468606960L));
                // The share text embeds this app's package name between two fixed parts, so the
                // link points at the installed build.
                String shareBody = StringDecoder.decode(-23806713247216L) + getPackageName() +
                        StringDecoder.decode(-24008576710128L);
                MyIntent.putExtra(StringDecoder.decode(-24021461612016L),
                        StringDecoder.decode(-24146015663600L)
                                + getResources().getString(com.huxq17.download.R.string.app_name) + StringDecoder.decode(-24197555271152L));
                MyIntent.putExtra(StringDecoder.decode(-24206145205744L), shareBody);
                startActivity(Intent.createChooser(MyIntent,
                        StringDecoder.decode(-24317814355440L) +
                                getResources().getString(com.huxq17.download.R.string.app_name) +
                                StringDecoder.decode(-24352174093808L)));
            }
        });

        findViewById(R.id.hk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is a fixed prefix followed by ConsentConstants.lifecycleKey; if no app
                // can open it, the exception is only logged.
                String privacyUrl = StringDecoder.decode(-24377943897584L) + ConsentConstants.lifecycleKey;
                try {
                    Intent myIntent = new Intent(StringDecoder.decode(-24566922458608L), Uri.parse(privacyUrl));
                    startActivity(myIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        // Below Android 12 two views are hidden. From Android 12 on, the scroll runs in a posted
        // Runnable so it happens after layout, once the content height is known.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            findViewById(R.id.i6).setVisibility(View.GONE);
            findViewById(R.id.r7).setVisibility(View.GONE);
        } else {
            final ScrollView scrollView = findViewById(androidx.preference.R.id.scrollView);
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });

        }
    }


    @Override
    public void onDestroy() {
        // Destroying and nulling the manager first stops the null-checked uses after this point.
        if (adManager != null) {
            adManager.destroy();
            adManager = null;
        }
        new WeakReference(SplashActivity.this);
        // Re-enabled here too, so MainActivity is not left disabled if this screen closes without
        // going through the continue button or onProceed.
        SplashActivity.this.getPackageManager().setComponentEnabledSetting(
                new ComponentName(SplashActivity.this, MainActivity.class.getCanonicalName()),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Set before super.onPause so the continue button sees it from this point.
        paused = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (paused) {
            paused = false;
        }

        if (adManager != null) {
            // Retries work the manager flagged as pending: a Google native load, a load, and a
            // show, in that order.
            if (adManager.googleNativePending) {
                adManager.loadGoogleNative();
            }
            if (adManager.loadPending) {
                adManager.retryPendingLoad();
            }
            if (adManager.showPending) {
                adManager.retryPendingShow();
            }
        }
    }

}
