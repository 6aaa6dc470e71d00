/*
 * Empty abstract type taken by the component constructors; the calls to them here pass null.
 */
package app.core;

public abstract class ComponentBuilder {}
