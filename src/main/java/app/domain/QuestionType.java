/*
 * Enumerates three question kinds with ordinals 0, 1 and 2 in declaration order, so reordering
 * them changes any stored ordinal.
 */
package app.domain;

public enum QuestionType {
    UNKNOWN,
    SINGLE,
    MULTIPLE
}
