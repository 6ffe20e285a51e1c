/*
 * Writes a ProxyList into a Parcel, reads it back through ParcelUtils.readParcelable with
 * ProxyList.CREATOR, and checks that equals, port and timestamp survive and that port takes part
 * in equality.
 */
package web.browser.protocol.proxy.model;

import static org.junit.Assert.*;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ipc.ParcelUtils;

@RunWith(RobolectricTestRunner.class)
public class ProxyListTest {

    @Test
    public void comesBackWholeFromAParcel() {
        ProxyList proxy = new ProxyList("host", 8080, "user", "secret", 5L);
        Parcel parcel = Parcel.obtain();
        // A 1 goes before the object and a 0 after it. The test expects the first read to return
        // the proxy and the second read, reaching the 0, to return null.
        parcel.writeInt(1);
        proxy.writeToParcel(parcel, 0);
        parcel.writeInt(0);
        parcel.setDataPosition(0);
        ProxyList back = ParcelUtils.readParcelable(parcel, ProxyList.CREATOR);
        assertEquals(proxy, back);
        assertEquals(8080, back.port);
        assertEquals(5L, back.timestamp);
        assertNull(ParcelUtils.readParcelable(parcel, ProxyList.CREATOR));
        // Only the port differs, so equals must compare it.
        assertNotEquals(proxy, new ProxyList("host", 8081, "user", "secret", 5L));
    }
}
