/*
 * Parcelable.Creator that rebuilds zzzd objects from a Parcel and allocates zzzd arrays of the
 * requested size.
 */
package ads.nativead;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzzd;

public final class NativeAdParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new zzzd(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzzd[size];
    }
}
