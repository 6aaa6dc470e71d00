package app.checkpoint;

import app.db.dao.GroupByIdQuery;
import app.db.dao.GroupDao;
import app.mapper.NetworkErrorMapper;
import app.mapper.TestDetailToDomainMapper;
import app.config.GroupSource;
import app.sync.DimensionRepository;
import app.sync.GroupRepository;
import dev.talladex.testsuite.domain.args.TestConfig;

/**
 * Loads the configured test's group by id and yields its name.
 */
public final class GroupNameQuery extends d1.r.c.k implements d1.r.b.q<DimensionRepository, GroupSource, TestConfig, b1.b.m<String>> {
    public static final GroupNameQuery INSTANCE = new GroupNameQuery();

    public GroupNameQuery() {
        super(3);
    }

    @Override
    public Object c(Object o, Object o1, Object o2) {
        GroupSource groupRepository = (GroupSource) o1;
        TestConfig testConfig = (TestConfig) o2;

        long groupId = testConfig.getGroupId();
        GroupDao groupDao = (GroupDao) ((GroupRepository) groupRepository).groupDao;
        // group is quoted because GROUP is a reserved SQL word.
        x0.w.v query = x0.w.v.B("SELECT * FROM 'group' WHERE id = ?", 1);
        // groupId fills the single ? placeholder, counted from 1.
        query.s(1, groupId);
        b1.b.m findById = x0.w.x.a(new GroupByIdQuery(groupDao, query));

        // NetworkErrorMapper is applied to the mapped group before the name is taken.
        b1.b.m mapped = findById.d(TestDetailToDomainMapper.INSTANCE).f(NetworkErrorMapper.INSTANCE);

        b1.b.m names = mapped.d(GroupNameMapper.INSTANCE);

        return names;
    }
}
