/*
 * Looks up a group in the Room database by id. groupById and invoke build the same one-parameter
 * query on the group DAO, map the row to a domain Group and pass errors through
 * GroupNotFoundMapper. groupById returns the Result as it is. invoke takes the test config's group
 * id and unwraps the Result to a name. The dimension repository argument is not read.
 */
package app.checkpoint;

import app.db.dao.GroupByIdQuery;
import app.db.dao.GroupDaoImpl;
import app.mapper.GroupNotFoundMapper;
import app.mapper.GroupToDomainMapper;
import app.config.GroupSource;
import app.sync.DimensionRepository;
import app.sync.GroupRepository;
import dev.talladex.testsuite.domain.args.TestConfig;

public final class GroupNameQuery extends kotlin.jvm.internal.Lambda<io.reactivex.Single<String>> implements kotlin.jvm.functions.Function3<DimensionRepository, GroupSource, TestConfig, io.reactivex.Single<String>> {
    public static final GroupNameQuery INSTANCE = new GroupNameQuery();

    public GroupNameQuery() {
        super(3);
    }

    /**
     * The group with this id, as a Result (the test view model reads its test id from it).
     */
    public static io.reactivex.Single<kotlin.Result<app.domain.Group>> groupById(GroupSource groupRepository, long groupId) {
        // The casts require the source to be a GroupRepository whose DAO is a GroupDaoImpl. Any
        // other GroupSource throws ClassCastException.
        GroupDaoImpl groupDao = (GroupDaoImpl) ((GroupRepository) groupRepository).groupDao;
        // The argument count 1 matches the single ? placeholder. The table name is quoted because
        // GROUP is an SQL keyword.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM 'group' WHERE id = ?", 1);
        query.bindLong(1, groupId);
        return androidx.room.RxRoom.createSingle(new GroupByIdQuery(groupDao, query)).map(GroupToDomainMapper.INSTANCE).onErrorReturn(GroupNotFoundMapper.INSTANCE);
    }

    @Override
    public io.reactivex.Single<String> invoke(DimensionRepository dimensionRepository, GroupSource groupRepository, TestConfig testConfig) {
        long groupId = testConfig.getGroupId();
        GroupDaoImpl groupDao = (GroupDaoImpl) ((GroupRepository) groupRepository).groupDao;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM 'group' WHERE id = ?", 1);
        query.bindLong(1, groupId);
        // RxRoom.createSingle runs the query when the Single is subscribed, not here.
        io.reactivex.Single findById = androidx.room.RxRoom.createSingle(new GroupByIdQuery(groupDao, query));

        // GroupNotFoundMapper is applied to the mapped group before the name is taken.
        io.reactivex.Single mapped = findById.map(GroupToDomainMapper.INSTANCE).onErrorReturn(GroupNotFoundMapper.INSTANCE);

        // If the Result holds a failure, GroupNameMapper throws, and the Single ends with that
        // error instead of a name.
        return mapped.map(GroupNameMapper.INSTANCE);
    }
}
