/*
 * Tests NativeAdAssets.create under Robolectric. One case fills every NativeAdMapperParams field
 * and checks that each value reaches the matching member of the assets. The other checks that
 * empty params give null members, and that a RemoteException thrown by a params getter makes
 * create return null.
 */
package ads.nativead;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.ads.impl.impl.impl.ImageAsset;

@RunWith(RobolectricTestRunner.class)
public class NativeAdAssetsTest {

    @Test
    public void createMapsEveryAsset() throws Exception {
        // Real views, made with the Robolectric application, so the identity checks can tell the
        // container from the ad view once they are unwrapped.
        View container = new View(RuntimeEnvironment.getApplication());
        View adView = new View(RuntimeEnvironment.getApplication());
        NativeAdMapperParams p = new NativeAdMapperParams();
        p.nativeRequest = new AdNativeRequest();
        p.mediaContent = new AdMediaContent();
        p.mediaContainer = new ImageAsset(container);
        p.adView = new ImageAsset(adView);
        // mainImage and adChoicesIcon wrap null, which is enough because only their identity is
        // checked.
        p.mainImage = new ImageAsset(null);
        p.images = Collections.emptyList();
        p.extras = new Bundle();
        p.adChoicesIcon = new AdChoicesIcon(null);
        p.headline = "h";
        p.body = "b";
        p.callToAction = "c";
        p.store = "s";
        p.price = "p";
        p.advertiser = "a";
        p.priceValue = 1.5;
        p.starRating = 4f;

        NativeAdAssets assets = NativeAdAssets.create(p);
        // The request comes back wrapped together with the params it came from.
        NativeAdMapperWrapper wrapper = (NativeAdMapperWrapper) assets.getNativeRequest();
        assertSame(p.nativeRequest, wrapper.request);
        assertSame(p, wrapper.params);
        assertSame(p.mediaContent, assets.getMediaContent());
        // mediaContainer and adView are unwrapped to their views, while mainImage stays the
        // ImageAsset itself.
        assertSame(container, assets.mediaContainer);
        assertSame(adView, assets.getAdView());
        assertSame(p.mainImage, assets.getMainImage());
        assertSame(p.images, assets.getImages());
        assertSame(p.extras, assets.getOrCreateExtras());
        assertSame(p.adChoicesIcon, assets.adChoicesIcon);
        // Six string assets are joined with spaces into one comparison; store and price are read
        // through getStringAsset.
        assertEquals("h b c s p a", assets.getHeadline() + " " + assets.getBody() + " " + assets.getCallToAction()
                + " " + assets.getStringAsset("store") + " " + assets.getStringAsset("price") + " "
                + assets.getAdvertiser());
        assertEquals(1.5, assets.price, 0);
        assertEquals(4f, assets.starRating, 0);
        // A params object with every field set is expected to give template type 6.
        assertEquals(6, assets.getTemplateType());
    }

    @Test
    public void missingPartsGiveNullsAndARemoteExceptionGivesNoAssets() {
        // Default params leave every part null, yet create still returns an assets object.
        NativeAdAssets assets = NativeAdAssets.create(new NativeAdMapperParams());
        assertNull(assets.getNativeRequest());
        assertNull(assets.getHeadline());
        assertNull(assets.getAdView());
        // Overriding one getter to throw shows that create reads getBody and returns null instead
        // of passing the exception on.
        assertNull(NativeAdAssets.create(new NativeAdMapperParams() {
            @Override
            public String getBody() throws RemoteException {
                throw new RemoteException();
            }
        }));
    }
}
