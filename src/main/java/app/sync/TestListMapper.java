package app.sync;

import d1.r.c.j;

import java.util.List;

public final class TestListMapper<T, R> implements b1.b.t.d {
    public final TestQueryTask runner;

    public TestListMapper(TestQueryTask testQueryTask) {
        this.runner = testQueryTask;
    }

    @Override // b1.b.t.d
    public Object a(Object o) {
        List tests = (List) o;
        j.f(tests, "it");
        // Pairs the queried test list with a TestSyncFunction that keeps a reference back to the
        // originating task.
        return new b1.b.u.e.d.j(new b1.b.u.e.d.n<>(tests), new TestSyncFunction<>(0, this), false);
    }
}
