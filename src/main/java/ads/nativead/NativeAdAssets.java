/*
 * Holds the assets of one native ad. Text assets live in a map keyed by fixed names such as
 * "headline" and "body". Images, views, media content, price, star rating and the native request
 * sit in fields. create reads each value from NativeAdMapperParams and hands them to
 * buildNativeAd, returning null if a RemoteException is thrown. Every accessor except
 * getFirstImage synchronizes on the instance, so they share its lock with setStringAsset.
 */
package ads.nativead;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;

import java.util.Collections;
import java.util.List;

import app.ads.impl.impl.impl.ImageAsset;
import app.ads.impl.impl.impl.ObjectWrapper;

public final class NativeAdAssets {
    public final SimpleArrayMap<String, AdImageFactory> imageAssets = new SimpleArrayMap();
    /**
     * Text assets by name. A name with no value is absent rather than mapped to null, because
     * setStringAsset removes it.
     */
    public final SimpleArrayMap<String, String> stringAssets = new SimpleArrayMap();
    public ImageAsset mainImage;
    public AdMediaView videoMediaView;
    public List<?> images;
    @Nullable
    public AdMediaView overrideVideoController;
    /**
     * Starts as an empty list, so getImageList returns null only if a caller assigns null to this
     * public field.
     */
    public List<AdImage> imageList = Collections.emptyList();
    /**
     * Left null when no extras are supplied, and getOrCreateExtras fills it in lazily.
     */
    public Bundle extras;

    @Nullable
    public String callToAction;
    @Nullable
    public ImageAsset icon;
    public View adView;
    /**
     * Numeric price, kept apart from the "price" text asset. buildNativeAd sets both from separate
     * parameters.
     */
    public double price;

    public String advertiser;
    public float starRating;
    public AdMediaView videoController;
    public AdNativeRequest nativeRequest;
    public AdMediaContent mediaContent;
    public View mediaContainer;
    public int templateType;
    public AdImage logo;
    public AdChoicesIcon adChoicesLogo;
    public AdChoicesIcon adChoicesIcon;
    public View mediaView;

    /**
     * Logs and returns null when any call inside the try throws RemoteException, so callers must
     * handle a null result.
     */
    public static NativeAdAssets create(NativeAdMapperParams params) {
        NativeAdMapperWrapper unifiedMapper;
        NativeAdAssets assets;
        try {
            // A null native request from params gives a null wrapper, which is passed on to
            // buildNativeAd as is.
            unifiedMapper = createMapperWrapper(params.getNativeRequest(), params);
            
            assets = buildNativeAd(
                    unifiedMapper,
                    params.getMediaContent(),
                    unwrapNullable(params.getMediaContainer()),
                    params.getHeadline(),
                    params.getImages(),
                    params.getBody(),
                    params.getExtras(),
                    params.getCallToAction(),
                    unwrapNullable(params.getAdView()),
                    params.getMainImage(),
                    params.getStore(),
                    params.getPrice(),
                    params.getPriceValue(),
                    params.getAdChoicesIcon(),
                    params.getAdvertiser(),
                    params.getStarRating()
            );
            
        } catch (RemoteException e) {
            AdLogger.error("Failed to get native ad assets from unified ad mapper", e);
            return null;
        }

        return assets;
    }

    /**
     * T is taken from the caller's target type, so the conversion is unchecked and a mismatch
     * surfaces as a ClassCastException at the caller. A null input returns null without calling
     * ObjectWrapper.unwrap.
     */
    public static <T> T unwrapNullable(@Nullable ImageAsset image) {
        if (image != null) {
            return ObjectWrapper.unwrap(image);
        } else {
            return null;
        }
    }

    public static NativeAdMapperWrapper createMapperWrapper(AdNativeRequest nativeRequest, @Nullable NativeAdMapperParams params) {
        return nativeRequest == null ? null : new NativeAdMapperWrapper(nativeRequest, params);
    }

    /**
     * Builds a fresh instance each time. A null string leaves its text asset unset: for example, a
     * null store means getStringAsset("store") later returns null.
     */
    public static NativeAdAssets buildNativeAd(AdNativeRequest nativeRequest, AdMediaContent mediaContent, View mediaContainer, String headline, List images, String body, Bundle extras, String callToAction, View adView, ImageAsset mainImage, String store, String price, double priceValue, AdChoicesIcon adChoicesIcon, String advertiser, float starRating) {
        NativeAdAssets mappedNativeAd = new NativeAdAssets();
        // The same fixed template type is set on every instance built here.
        mappedNativeAd.templateType = 6;
        mappedNativeAd.nativeRequest = nativeRequest;
        mappedNativeAd.mediaContent = mediaContent;
        mappedNativeAd.mediaContainer = mediaContainer;
        mappedNativeAd.setStringAsset("headline", headline);
        mappedNativeAd.images = images;
        mappedNativeAd.setStringAsset("body", body);
        mappedNativeAd.extras = extras;
        mappedNativeAd.setStringAsset("call_to_action", callToAction);
        mappedNativeAd.adView = adView;
        mappedNativeAd.mainImage = mainImage;
        mappedNativeAd.setStringAsset("store", store);
        mappedNativeAd.setStringAsset("price", price);
        mappedNativeAd.price = priceValue;
        mappedNativeAd.adChoicesIcon = adChoicesIcon;
        mappedNativeAd.setStringAsset("advertiser", advertiser);
        // Writes starRating while holding the same instance lock that the synchronized accessors
        // take.
        synchronized (mappedNativeAd) {
            mappedNativeAd.starRating = starRating;
        }

        return mappedNativeAd;
    }

    public final synchronized String getStringAsset(String assetName) {
        return stringAssets.get(assetName);
    }

    public final synchronized String getCallToAction() {
        return getStringAsset("call_to_action");
    }

    /**
     * Creates the Bundle on the first call and returns that same one afterwards, so entries
     * callers add stay on this object.
     */
    public final synchronized Bundle getOrCreateExtras() {
        if (this.extras == null) {
            extras = new Bundle();
        }

        return extras;
    }

    public final synchronized String getHeadline() {
        return getStringAsset("headline");
    }

    /**
     * A null value removes the name instead of storing null. For example, setStringAsset("price",
     * null) clears any earlier price, and getStringAsset("price") then returns null.
     */
    public final synchronized void setStringAsset(String assetName, String assetValue) {
        if (assetValue == null) {
            stringAssets.remove(assetName);
            return;
        }
        stringAssets.put(assetName, assetValue);
    }

    /**
     * Returns null for a null or empty list, or when the first element is not an IBinder.
     * Otherwise it returns AdImageFactory.fromBinder applied to that element, and later elements
     * are never examined.
     */
    @Nullable
    public final AdChoicesIcon getFirstImage() {
        if (this.images == null || this.images.size() == 0) {
            return null;
        }

        final Object imageObject = this.images.get(0);
        if (imageObject instanceof IBinder) {
            return AdImageFactory.fromBinder((IBinder) imageObject);
        }
        return null;
    }

    public final synchronized String getBody() {
        return getStringAsset("body");
    }

    @Nullable
    public final synchronized ImageAsset getIcon() {
        return icon;
    }

    public final synchronized AdMediaView getVideoMediaView() {
        return videoMediaView;
    }

    @Nullable
    public final synchronized AdMediaView getOverrideVideoController() {
        return overrideVideoController;
    }

    /**
     * Returns the stored list reference itself, so changes made through it are also seen by
     * getFirstImage.
     */
    public final synchronized List<?> getImages() {
        return images;
    }

    public final synchronized ImageAsset getMainImage() {
        return mainImage;
    }

    public final synchronized AdNativeRequest getNativeRequest() {
        return nativeRequest;
    }

    public final synchronized View getAdView() {
        return adView;
    }

    @Nullable
    public final synchronized AdImage getLogo() {
        return logo;
    }

    public final synchronized List<AdImage> getImageList() {
        return imageList;
    }

    public final synchronized AdMediaView getVideoController() {
        return videoController;
    }

    public final synchronized int getTemplateType() {
        return templateType;
    }

    public final synchronized AdMediaContent getMediaContent() {
        return mediaContent;
    }

    public final synchronized String getAdvertiser() {
        return getStringAsset("advertiser");
    }
}
