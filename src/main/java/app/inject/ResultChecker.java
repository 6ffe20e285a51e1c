/*
 * Runnable that shows the owner's outer ConsentFormHolder when the app component's cached
 * reference is set, and otherwise passes code -13 to the outer handler.
 */
package app.inject;

import app.consent.form.ConsentFormHolder;
import app.consent.form.ConsentFormHolder.SessionLogger;
import app.logging.LoggerBase;
import strings.core.core.StringDecoder;

public final class ResultChecker implements Runnable {
  public final LoggerBase owner;

  public ResultChecker(LoggerBase owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    // The cast throws ClassCastException unless owner is a SessionLogger.
    SessionLogger sessionLogger = (SessionLogger) owner;
    if (((CompositeState) sessionLogger.outer.compositeState).appComponent.cached.get() != null) {
      String tag = sessionLogger.outer.tag;
      StringDecoder.decode(-42193468241392L);
      ConsentFormHolder.show(sessionLogger.outer);
    } else {
      String tag = sessionLogger.outer.tag;
      StringDecoder.decode(-42309432358384L);
      sessionLogger.outer.handler.handle(-13);
    }
  }
}
