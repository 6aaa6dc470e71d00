/*
 * Declares an enum with one constant, which the JVM creates once per class loader.
 */
package app.domain;

public enum Singleton {
    INSTANCE
}
