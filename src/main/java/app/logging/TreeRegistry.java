package app.logging;

import java.util.ArrayList;

public abstract class TreeRegistry {
  public static final Logger forest;
  public static final Logger[] EMPTY_TREES;

  /**
   * Starts as EMPTY_TREES. It is volatile so each logging loop reads the most recently published
   * array.
   */
  public static volatile Logger[] trees;

  /**
   * The static helpers all route through the shared forest instance.
   */
  public static void logDebug(String message, Object... args) {
    forest.logDebug(message, args);
  }

  public static void logError(Throwable cause) {
    forest.logError(cause);
  }

  public static void logInfo(String message, Object... args) {
    forest.logInfo(message, args);
  }

  static {
    forest = new Logger();
    EMPTY_TREES = new Logger[0];
    new ArrayList<>();
    trees = EMPTY_TREES;
  }
}
