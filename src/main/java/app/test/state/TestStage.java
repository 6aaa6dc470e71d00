package app.test.state;

/**
 * Stages of the test screen; each ScreenState subclass here fixes one.
 */
public enum TestStage {

    LOADING,
    PREPARE,
    CHECKPOINT,
    TEST,
    FINISH,
    ERROR
}
