/*
 * Runs two independent Room queries when created: one for the dimension row by id and one for the
 * test's groups in that dimension. Each is wrapped in a Single, run on the io scheduler and
 * delivered on the main thread, with its own loading, success and error consumers writing into
 * dimension or groups. Both ids come lazily from ArgumentIdSupplier, and each subscription is
 * passed to addDisposable.
 */
package dev.talladex.testsuite.vm.group;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.config.GroupSource;
import app.config.StatsConfig;
import app.core.group.GroupsSuccessObserver;
import app.core.group.GroupsUpdateObserver;
import app.core.resource.Resource;
import app.core.resource.ResourceViewModel;
import app.db.dao.DimensionDaoImpl;
import app.db.dao.DimensionByIdQuery;
import app.db.dao.GroupDaoImpl;
import app.db.dao.GroupListQuery;
import app.domain.Dimension;
import app.domain.Group;
import app.mapper.DimensionToDomainMapper;
import app.sync.DimensionRepository;
import app.sync.GroupListMapper;
import app.sync.GroupRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.ArgumentIdSupplier;
import unnamed.ErrorConsumer;
import unnamed.LoadingStateConsumer;

/**
 * A dimension of a test (from the "dimensionId" and "testId" arguments) and its groups with their
 * answer stats.
 */
public final class GroupsViewModel extends ResourceViewModel {
    public final DimensionRepository dimensionRepository;
    public final GroupSource groupRepository;
    public final SavedStateHandle savedStateHandle;

    public final MutableLiveData<Resource<Dimension>> dimension = new MutableLiveData<>();
    public final MutableLiveData<Resource<List<Group>>> groups = new MutableLiveData<>();

    /**
     * The first constructor argument tells the two suppliers apart: 0 here, 1 for testId.
     */
    public final Lazy<Long> dimensionId = LazyKt.lazy(new ArgumentIdSupplier(0, this));
    public final Lazy<Long> testId = LazyKt.lazy(new ArgumentIdSupplier(1, this));

    public GroupsViewModel(Application application, DimensionRepository dimensionRepository, GroupSource groupRepository, SavedStateHandle savedStateHandle) {
        super(application);
        this.dimensionRepository = dimensionRepository;
        this.groupRepository = groupRepository;
        this.savedStateHandle = savedStateHandle;
        // Loaded at once: the screen holds its enter transition (and so its resume) until the
        // groups arrive.
        loadGroups();
    }

    public MutableLiveData<Resource<Dimension>> getDimension() {
        return dimension;
    }

    public MutableLiveData<Resource<List<Group>>> getGroups() {
        return groups;
    }

    /**
     * Loads the dimension and its groups of the test, each into its own state.
     */
    public void loadGroups() {
        // The second argument of acquire is the number of bind parameters, matching the one
        // placeholder.
        RoomSQLiteQuery dimensionQuery = RoomSQLiteQuery.acquire("SELECT * FROM dimension WHERE id = ?", 1);
        // Bind positions start at 1, and the Long from the lazy value is unboxed to long here.
        dimensionQuery.bindLong(1, dimensionId.getValue());
        // createSingle runs the query only when subscribed, so nothing touches the database until
        // the subscribe call below.
        addDisposable(RxRoom.createSingle(new DimensionByIdQuery((DimensionDaoImpl) dimensionRepository.dimensionDao, dimensionQuery))
                .map(DimensionToDomainMapper.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new LoadingStateConsumer<>(2, this))
                .subscribe(new GroupsSuccessObserver<>(this), new ErrorConsumer<>(0, this)));

        GroupRepository repository = (GroupRepository) groupRepository;
        // Rows come back ordered by index; group and index are SQL keywords, hence the backticks.
        RoomSQLiteQuery groupQuery = RoomSQLiteQuery.acquire("SELECT * FROM `group` WHERE idTest = ? AND idDimension = ? ORDER BY `index`", 2);
        // Position 1 binds the test id and position 2 the dimension id, matching the order of the
        // placeholders.
        groupQuery.bindLong(1, testId.getValue());
        groupQuery.bindLong(2, dimensionId.getValue());
        addDisposable(RxRoom.createSingle(new GroupListQuery((GroupDaoImpl) repository.groupDao, groupQuery))
                .flatMap(new GroupListMapper<>(repository, new StatsConfig(true, true)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new LoadingStateConsumer<>(3, this))
                .subscribe(new GroupsUpdateObserver<>(this), new ErrorConsumer<>(1, this)));
    }
}
