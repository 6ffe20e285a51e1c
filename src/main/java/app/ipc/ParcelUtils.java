package app.ipc;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Utility methods for Parcel/Binder marshaling.
 */
public final class ParcelUtils {

    static {
        ParcelUtils.class.getClassLoader();
    }

    /**
     * Read a Parcelable from the parcel.
     * Reads an int flag (0 = null, non-zero = present) followed by
     * the parcelable itself if present.
     *
     * @param parcel  The parcel to read from
     * @param creator The Parcelable.Creator for the expected type
     * @param <T>     The parcelable type
     * @return The deserialized parcelable, or null
     */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // The flag must be written by the sender in the same position; nonzero means the
        // parcelable follows.
        int flag = parcel.readInt();
        if (flag == 0) {
            return null;
        } else {
            // The creator reads from just after the flag, so its read order must match the
            // writer's.
            return creator.createFromParcel(parcel);
        }
    }

    /**
     * Write an IInterface's underlying binder as a strong binder reference.
     *
     * @param parcel    The parcel to write to
     * @param iface     The interface to write, may be null
     */
    public static void writeStrongInterface(Parcel parcel, IInterface iface) {
        // A null interface is sent as a null binder, so readStrongBinder on the other side returns
        // null.
        if (iface == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder(iface.asBinder());
        }
    }
}
