package app.logging;

/**
 * The base of the consent code's loggers.
 */
public abstract class LoggerBase {
}
