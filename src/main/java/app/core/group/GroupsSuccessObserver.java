package app.core.group;

import app.mapper.ResultFactory;

import d1.h;

import dev.talladex.testsuite.vm.group.GroupsViewModel;

import io.reactivex.functions.Consumer;

public final class GroupsSuccessObserver<T> implements Consumer {
    public final GroupsViewModel viewModel;

    @Override
    public void accept(Object o) {
        h result = (h) o;
        // Posts to dimension, while GroupsUpdateObserver posts the same wrapping to groups.
        viewModel.dimension.j(ResultFactory.wrapResult(ResultFactory.INSTANCE, result.e, null, 1));
    }

    public GroupsSuccessObserver(GroupsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
