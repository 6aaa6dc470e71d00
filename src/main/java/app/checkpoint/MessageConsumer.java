/*
 * Writes each emitted string into the view model's title with setValue, so the latest message
 * replaces the previous title.
 */
package app.checkpoint;

import dev.talladex.testsuite.vm.test.TestViewModel;

final public class MessageConsumer<T> implements io.reactivex.functions.Consumer {
    public final TestViewModel viewModel;

    @Override
    public void accept(final Object o) {
        final String s = (String) o;
        this.viewModel.getTitle().setValue(s);
    }

    public MessageConsumer(final TestViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
