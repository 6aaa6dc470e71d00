package app.core;

public final class ActivityRetainedCImpl
    extends AbstractChapterHost {

    public final TestSuiteComponent singletonImpl;

    /**
     * Each retained component starts with its own new z0.b.b instance.
     */
    public volatile Object lock = new z0.b.b();

    public ActivityRetainedCImpl(TestSuiteComponent singletonImpl,
        ComponentBuilder components) {
        super();
        this.singletonImpl = singletonImpl;
    }

}
