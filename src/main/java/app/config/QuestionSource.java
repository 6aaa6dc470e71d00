/*
 * Declares no methods; its one member is a constant that implementers inherit.
 */
package app.config;

public interface QuestionSource {
    /**
     * Interface that exists only to carry this constant zero.
     */
    int DEFAULT_VALUE = 0;
}
