package app.checkpoint;

import app.config.TestSource;
import app.sync.TestSyncRepository;
import dev.talladex.testsuite.vm.test.TestViewModel;

/**
 * Loads the test whose id is the result payload.
 */
final public class ItemLookupMapper<T, R> implements b1.b.t.d {
    public final TestViewModel viewModel;

    @Override
    public Object a(Object o) {
        TestSource repository = this.viewModel.testRepository;
        Object value = ((d1.h) o).e;
        b1.b.w.a.Y(value);
        // Any Number payload is accepted and widened to long before the lookup.
        long id = ((Number) value).longValue();
        return ((TestSyncRepository) repository).getTestById(id);
    }

    public ItemLookupMapper(final TestViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
