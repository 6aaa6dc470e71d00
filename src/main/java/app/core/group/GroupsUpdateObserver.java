/*
 * Takes each groups result, unboxes it, converts it with ResultFactory.fromResult and stores the
 * outcome in the view model's groups live data; because it uses setValue, it must run on the main
 * thread.
 */
package app.core.group;

import app.mapper.ResultFactory;

import dev.talladex.testsuite.vm.group.GroupsViewModel;

import io.reactivex.functions.Consumer;

public final class GroupsUpdateObserver<T> implements Consumer {
    public final GroupsViewModel viewModel;

    @Override
    public void accept(Object o) {
        kotlin.Result result = (kotlin.Result) o;
        viewModel.groups.setValue(ResultFactory.fromResult$default(ResultFactory.INSTANCE, app.mapper.Results.unbox(result), null, 1));
    }

    public GroupsUpdateObserver(GroupsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
