package app.messaging;

import androidx.annotation.Nullable;

/**
 * The consent info that a consent info update hands over.
 */
public interface ConsentInfo {

    /** Told when a shown form is gone; the error is null when it closed normally. */
    interface DismissListener {
        void onDismissed(@Nullable FormError formError);
    }
}
