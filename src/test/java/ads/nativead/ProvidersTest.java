/*
 * Tests small provider and task classes under Robolectric by setting their static inputs directly.
 * Providers must throw while their static source is null and hand out that same object once it is
 * set. A name set must be copied when it becomes a future. LongValueUpdater must write into a
 * fresh copy of the built message, and the latch state and parcel creator must behave as the last
 * test expects.
 */
package ads.nativead;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzzd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {

    /**
     * Public and static with a Context parameter, so the test can look it up by reflection and
     * give it to LongValueUpdater as its method; 7 is the marker value to look for.
     */
    public static Long signal(Context context) {
        return 7L;
    }

    @Test
    public void providersReturnOrRefuseAsWritten() throws Exception {
        Bundle extras = new Bundle();
        BundleProvider bundles = new BundleProvider(null, new ArgumentsProvider(new ArgumentsProvider.Request(extras)));
        // RequestContextModule.context is static, so each step sets it before calling get.
        RequestContextModule.context = null;
        assertThrows(NullPointerException.class, bundles::get);
        RequestContextModule.context = new RequestContext();
        ContextBundle made = (ContextBundle) bundles.get();
        assertSame(RequestContextModule.context, made.context);
        assertSame(extras, made.extras);

        ModuleProvider.providedValue = null;
        assertThrows(NullPointerException.class, () -> new ProvidedValueSupplier().provide());
        ModuleProvider.providedValue = new ProvidedValue();
        assertSame(ModuleProvider.providedValue, new ProvidedValueSupplier().provide());

        Set<String> names = new LinkedHashSet<>(Arrays.asList("b", "a"));
        ListenableFuture<Signal<Bundle>> future = new NameSetSupplier(names).toFuture();
        // Added after toFuture, so finding only "b" then "a" shows that the holder copied the set
        // and kept its order.
        names.add("c");
        assertEquals(Arrays.asList("b", "a"), ((BundleListHolder) future.get()).names);
    }

    @Test
    public void longValueUpdaterWritesIntoACopyOnceItsMethodIsKnown() throws Exception {
        MessageBuilder builder = new MessageBuilder();
        builder.needsCopy = true;
        // Kept to show that the copy leaves the earlier handed-out object untouched.
        Object handedOut = builder.instance;
        LongValueUpdater task = new LongValueUpdater(new TaskBinder(RuntimeEnvironment.getApplication()), new TaskOwner(builder), 0);
        assertNull(task.method);
        task.method = ProvidersTest.class.getMethod("signal", Context.class);
        task.execute();
        assertEquals(7L, ((SignalMessage) builder.instance).value);
        // The old instance keeps 0 while the new one holds 7, and needsCopy is cleared after the
        // copy.
        assertEquals(0L, ((SignalMessage) handedOut).value);
        assertFalse(builder.needsCopy);
    }

    @Test
    public void latchStateFollowsTheStartLatchAndTheCreatorMakesAdParcels() {
        SyncLatchState state = new SyncLatchState();
        // Opening only the end latch must leave isStartLatchOpen false.
        state.endLatch.open = true;
        assertFalse(state.isStartLatchOpen());
        state.startLatch.open = true;
        assertTrue(state.isStartLatchOpen());
        assertTrue(new NativeAdParcelCreator().createFromParcel(Parcel.obtain()) instanceof zzzd);
        assertEquals(2, new NativeAdParcelCreator().newArray(2).length);
    }
}
