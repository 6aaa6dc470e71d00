package app.scoping;

import di.api.InstanceProvider;

public abstract class ScopedProvider implements InstanceProvider {
  /**
   * A fresh Object, so no provided value can ever be this instance.
   */
  public static final Object sentinel = new Object();

  // A value already stored (neither the sentinel nor a placeholder) must match the newly provided one.
  public static Object checkScopedResult(Object current, Object provided) {
    // This compares by reference, so equal but distinct objects still throw.
    if (current != sentinel
        && !(current instanceof Placeholder)
        && current != provided) {
      throw new IllegalStateException(
              "Scoped provider was invoked recursively returning different results: "
                      + current
                      + " & "
                      + provided
                      + ". This is likely due to a circular dependency.");
    }

    return provided;
  }
}
