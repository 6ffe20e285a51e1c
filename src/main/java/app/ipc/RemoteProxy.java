package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for implementing a Binder interface proxy.
 *
 * Handles the standard IBinder transport boilerplate:
 * - Stores the underlying {@link IBinder}
 * - Provides {@link #asBinder()} for the IInterface contract
 * - Provides {@link #newRequestParcel()} to create a properly-initialized data parcel
 * - Provides {@link #transactAndRead(int, Parcel)} to execute a transaction and read the reply
 */
public class RemoteProxy implements IInterface {

    /** The underlying Binder to transact with. */
    public final IBinder binder;

    /** The interface descriptor string. */
    public final String descriptor;

    /**
     * @param binder     The remote binder
     * @param descriptor The interface descriptor string
     */
    public RemoteProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    /**
     * Create a new request parcel with the interface descriptor written.
     *
     * @return A parcel ready to have data appended
     */
    public final Parcel newRequestParcel() {
        Parcel data = Parcel.obtain();
        // The token goes first so the stub's enforceInterface finds it; the descriptor must match
        // the stub's.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Execute a transaction on the remote binder and return the reply parcel.
     * The data parcel is recycled after the transaction completes.
     *
     * @param code The transaction code
     * @param data The data parcel (will be recycled)
     * @return The reply parcel (caller should recycle when done)
     */
    public final Parcel transactAndRead(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 make this a blocking call that waits for the reply.
            binder.transact(code, data, reply, 0);
            // Rethrows an exception the remote side wrote into the reply, so remote failures
            // surface here.
            reply.readException();
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            // The data parcel is recycled on every path; callers must not use it after this call.
            data.recycle();
        }
        // The caller owns the returned reply and must recycle it.
        return reply;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
