package app.core;

import x0.q.d0;

public final class ViewModelComponentBuilder
    implements z0.a.a.c.a.a {

    public final ActivityRetainedCImpl singletonImpl;

    /**
     * Not set by the constructor, so it stays null until a caller assigns it.
     */
    public d0 handle;

    public ViewModelComponentBuilder(ActivityRetainedCImpl singletonImpl,
        ComponentBuilder components) {
        super();
        this.singletonImpl = singletonImpl;
    }

}
