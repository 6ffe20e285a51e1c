package app.api;

/**
 * The stored consent.
 */
public interface ConsentInfo {

    /** Hears how a consent operation ended. */
    interface Listener {
    }
}
