package ads.nativead;

import android.os.Bundle;

/** The binding of a request's extras. */
public final class ArgumentsProvider implements Binding<Bundle> {
    public final Request request;

    public ArgumentsProvider(Request request) {
        this.request = request;
    }

    /** An ad request with its extras. */
    public static final class Request {
        public final Bundle extras;

        public Request(Bundle extras) {
            this.extras = extras;
        }
    }
}
