package app.checkpoint;

import dev.talladex.testsuite.vm.test.TestViewModel;

/**
 * Writes each emitted string to the view model title. A value that is not a String fails the cast.
 */
final public class MessageConsumer<T> implements b1.b.t.c {
    public final TestViewModel viewModel;

    @Override
    public void d(final Object o) {
        final String s = (String) o;
        this.viewModel.title.j(s);
    }

    public MessageConsumer(final TestViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
