package app.core.group;

import app.mapper.ResultFactory;

import d1.h;

import dev.talladex.testsuite.vm.group.GroupsViewModel;

import io.reactivex.functions.Consumer;

public final class GroupsUpdateObserver<T> implements Consumer {
    public final GroupsViewModel viewModel;

    @Override
    public void accept(Object o) {
        h result = (h) o;
        // Same wrapping as GroupsSuccessObserver, but posted to groups instead of dimension.
        viewModel.groups.j(ResultFactory.wrapResult(ResultFactory.INSTANCE, result.e, null, 1));
    }

    public GroupsUpdateObserver(GroupsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
