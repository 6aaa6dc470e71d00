/*
 * Declares a generic supplier whose single method returns a value of type T.
 */
package app.provider.api;

public interface Provider<T> {
  T get();
}
