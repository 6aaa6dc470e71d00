package app.core;

/**
 * Abstract with an empty body, so subclasses supply every interface member.
 */
public abstract class AbstractGroupHost implements z0.a.b.a {}
