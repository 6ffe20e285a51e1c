package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base class for implementing a Binder interface stub.
 *
 * Handles the standard IBinder transaction boilerplate:
 * - Calls {@link Binder#attachInterface} in the constructor
 * - Delegates dispatch to the {@link #handleTransaction} method
 * - Delegates system transactions to {@code super.onTransact()}
 */
public class RemoteStub extends Binder implements IInterface {

    /**
     * Makes queryLocalInterface return this object for the descriptor, so same-process callers
     * skip the Binder transaction.
     */
    public RemoteStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions handled by Binder; any it declines still
        // reach handleTransaction without an interface check.
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Throws SecurityException unless the parcel starts with this descriptor's token; the
            // read also moves the parcel past it.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransaction(code, data, reply, flags);
    }

    /**
     * Handle a custom IPC transaction.
     *
     * @param code   The transaction code
     * @param data   The parcel containing request data
     * @param reply  The parcel to write response data to
     * @param flags  Transaction flags
     * @return true if the transaction was handled, false otherwise
     */
    public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        return false;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
