/*
 * Declares an empty interface that adds no methods to its implementers.
 */
package app.provider.api;

public interface Marker {}
