package app.config;

public interface CountDefaults {
    /**
     * Interface that exists only to carry this constant zero.
     */
    int DEFAULT_VALUE = 0;
}
