package app.core;

/**
 * Declares no members of its own; subclasses get everything from the implemented interface.
 */
public abstract class BaseComponent implements z0.a.b.a {}
