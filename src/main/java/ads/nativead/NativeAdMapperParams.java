/*
 * Holds the assets of one native ad in public fields that callers fill in, and each getter returns
 * its field unchanged. Unset object fields read as null and unset numbers as 0.
 */
package ads.nativead;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

import app.ads.impl.impl.impl.ImageAsset;

/**
 * What an ad mapper hands over for one native ad. Each getter is a remote call and may throw
 * RemoteException.
 */
public class NativeAdMapperParams {
    public AdNativeRequest nativeRequest;
    public AdMediaContent mediaContent;
    /**
     * The media container, ad view and main image come wrapped in ImageAsset, and
     * ObjectWrapper.unwrap takes the object out.
     */
    public ImageAsset mediaContainer;
    public String headline;
    /**
     * The element type is unknown here, so callers must check each element's type before they use
     * it.
     */
    public List<?> images;
    public String body;
    public Bundle extras;
    public String callToAction;
    public ImageAsset adView;
    public ImageAsset mainImage;
    public String store;
    public String price;
    /**
     * When unset this reads as 0.0, which can't be told apart from a real price of zero.
     */
    public double priceValue;
    public AdChoicesIcon adChoicesIcon;
    public String advertiser;
    /**
     * When unset this reads as 0, so a missing rating can't be told apart from a rating of zero.
     */
    public float starRating;

    /**
     * Callers must handle the declared RemoteException, even though this body returns the field
     * and cannot throw.
     */
    public AdNativeRequest getNativeRequest() throws RemoteException {
        return nativeRequest;
    }

    public AdMediaContent getMediaContent() throws RemoteException {
        return mediaContent;
    }

    public ImageAsset getMediaContainer() throws RemoteException {
        return mediaContainer;
    }

    public String getHeadline() throws RemoteException {
        return headline;
    }

    public List<?> getImages() throws RemoteException {
        return images;
    }

    public String getBody() throws RemoteException {
        return body;
    }

    public Bundle getExtras() throws RemoteException {
        return extras;
    }

    public String getCallToAction() throws RemoteException {
        return callToAction;
    }

    public ImageAsset getAdView() throws RemoteException {
        return adView;
    }

    public ImageAsset getMainImage() throws RemoteException {
        return mainImage;
    }

    public String getStore() throws RemoteException {
        return store;
    }

    public String getPrice() throws RemoteException {
        return price;
    }

    public double getPriceValue() throws RemoteException {
        return priceValue;
    }

    public AdChoicesIcon getAdChoicesIcon() throws RemoteException {
        return adChoicesIcon;
    }

    public String getAdvertiser() throws RemoteException {
        return advertiser;
    }

    public float getStarRating() throws RemoteException {
        return starRating;
    }
}
