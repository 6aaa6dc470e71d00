package app.logging;

/**
 * Forwards each call to every entry of TreeRegistry.trees, so with the initial empty array all
 * logging does nothing.
 */
public final class Logger {
  public Logger() {
    new ThreadLocal<>();
  }

  public void logDebug(String message, Object... args) {
    for (var tree : TreeRegistry.trees) {
      tree.logDebug(message, args);
    }
  }

  public void logError(Throwable cause) {
    for (var tree : TreeRegistry.trees) {
      tree.logError(cause);
    }
  }

  public void logInfo(String message, Object... args) {
    for (var tree : TreeRegistry.trees) {
      tree.logInfo(message, args);
    }
  }
}
