/*
 * Provides the static ModuleProvider.providedValue, read on each call; a null value throws
 * NullPointerException instead of being returned.
 */
package ads.nativead;

import java.util.Objects;

public final class ProvidedValueSupplier implements Provider {
    @Override
    public final Object provide() {
        ProvidedValue result = ModuleProvider.providedValue;
        Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
