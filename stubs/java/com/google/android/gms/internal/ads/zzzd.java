// Stand-in for the ad SDK's parcelable zzzd (an ad service, not rebuilt): only the constructor
// that NativeAdParcelCreator calls.
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public class zzzd {
    public zzzd(Parcel parcel) {
    }
}
