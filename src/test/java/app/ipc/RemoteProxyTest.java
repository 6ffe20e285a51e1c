/*
 * Round-trips a Parcel call through RemoteProxy into an in-process RemoteStub. It also checks that
 * a proxy with a different descriptor is refused, and how ParcelUtils.writeStrongInterface writes
 * a proxy and a null.
 */
package app.ipc;

import static org.junit.Assert.*;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteProxyTest {

    @Test
    public void stubAnswersThroughAProxyAndRefusesAWrongDescriptor() throws Exception {
        RemoteStub stub = new RemoteStub("test.Echo") {
            @Override
            public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
                reply.writeNoException();
                // Echoes the request plus the transaction code: 40 written with code 2 comes back
                // as 42.
                reply.writeInt(data.readInt() + code);
                return true;
            }
        };
        RemoteProxy proxy = new RemoteProxy(stub, "test.Echo");
        Parcel data = proxy.newRequestParcel();
        data.writeInt(40);
        assertEquals(42, proxy.transactAndRead(2, data).readInt());

        RemoteProxy wrong = new RemoteProxy(stub, "test.Other");
        // The stub was built for "test.Echo", so a request stamped "test.Other" raises
        // SecurityException instead of reaching handleTransaction.
        assertThrows(SecurityException.class, () -> wrong.transactAndRead(2, wrong.newRequestParcel()));

        Parcel parcel = Parcel.obtain();
        ParcelUtils.writeStrongInterface(parcel, proxy);
        ParcelUtils.writeStrongInterface(parcel, null);
        parcel.setDataPosition(0);
        // The proxy is written as the stub's own binder, and the null entry reads back as null.
        assertSame(stub, parcel.readStrongBinder());
        assertNull(parcel.readStrongBinder());
    }
}
