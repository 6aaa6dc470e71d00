package app.test.state;

public final class LoadingState extends ScreenState {
    /**
     * There is no equals override, so equality is by identity. Reuse INSTANCE.
     */
    public static final LoadingState INSTANCE = new LoadingState();

    public LoadingState() {
        super(TestStage.LOADING, null);
    }
}
