package app.core;

/**
 * Abstract with an empty body, so subclasses supply every interface member.
 */
public abstract class AbstractResourceHost implements z0.a.b.a {}
