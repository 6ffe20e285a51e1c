package app.inject;

/**
 * A dependency of the consent code; it holds nothing.
 */
public final class AppConfig {
}
