/*
 * Takes each groups result, unboxes it, converts it with ResultFactory.fromResult and stores the
 * outcome in the view model's dimension live data; because it uses setValue, it must run on the
 * main thread.
 */
package app.core.group;

import app.mapper.ResultFactory;

import dev.talladex.testsuite.vm.group.GroupsViewModel;

import io.reactivex.functions.Consumer;

public final class GroupsSuccessObserver<T> implements Consumer {
    public final GroupsViewModel viewModel;

    @Override
    public void accept(Object o) {
        kotlin.Result result = (kotlin.Result) o;
        viewModel.dimension.setValue(ResultFactory.fromResult$default(ResultFactory.INSTANCE, app.mapper.Results.unbox(result), null, 1));
    }

    public GroupsSuccessObserver(GroupsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
