package app.core;

/**
 * Abstract with an empty body, so subclasses supply every member of both interfaces.
 */
public abstract class AbstractChapterHost implements z0.a.a.b.a, z0.a.b.a {}
