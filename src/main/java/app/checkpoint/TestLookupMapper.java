/*
 * An RxJava Function that takes a Result holding a test id, rethrows its failure, and returns the
 * repository's Single for that id, so it fits flatMap.
 */
package app.checkpoint;

import app.config.TestRepository;
import app.sync.TestSyncRepository;
import dev.talladex.testsuite.vm.test.TestViewModel;

/**
 * Loads the test whose id is the result payload.
 */
final public class TestLookupMapper<T, R> implements io.reactivex.functions.Function {
    public final TestViewModel viewModel;

    @Override
    public Object apply(Object o) {
        TestRepository repository = this.viewModel.testRepository;
        Object value = app.mapper.Results.unbox(o);
        // A failed Result throws here and errors the stream before any lookup is made.
        kotlin.ResultKt.throwOnFailure(value);
        // Any Number payload is accepted and widened to long before the lookup.
        long id = ((Number) value).longValue();
        return ((TestSyncRepository) repository).getTestById(id);
    }

    public TestLookupMapper(final TestViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
