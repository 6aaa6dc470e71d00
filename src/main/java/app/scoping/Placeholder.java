/*
 * Declares an empty final class; checkScopedResult skips its mismatch check when the stored value
 * is an instance of it.
 */
package app.scoping;

public final class Placeholder {
}
