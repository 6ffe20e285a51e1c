package ads.nativead;

import android.os.Bundle;

/** A request context together with the request's extras. */
public final class ContextBundle {
    public final RequestContext context;
    public final Bundle extras;

    public ContextBundle(RequestContext context, Bundle extras) {
        this.context = context;
        this.extras = extras;
    }
}
