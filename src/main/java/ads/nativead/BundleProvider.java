/*
 * Builds a ContextBundle from the static request context and the request extras that are reached
 * through the bundle binding. It builds a new ContextBundle on each call to get.
 */
package ads.nativead;

import android.os.Bundle;

import java.util.Objects;

public final class BundleProvider
        implements ValueProvider {
    public final Binding<Bundle>
            bundleBinding;

    @Override
    public final Object get() {
        RequestContext context = RequestContextModule.context;
        // A null static context fails here with NullPointerException before the bundle binding is
        // touched.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        // This cast requires the bundle binding to be an ArgumentsProvider at run time. Any other
        // binding type throws ClassCastException.
        Bundle extras = ((ArgumentsProvider)
                this.bundleBinding)
                .request
                .extras;
        return new ContextBundle(context, extras);
    }

    public BundleProvider(Binding<RequestContext> contextBinding, Binding<Bundle> bundleBinding) {
        this.bundleBinding = bundleBinding;
    }
}
