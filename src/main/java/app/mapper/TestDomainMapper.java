/*
 * Builds a domain Test from a TestWithStats entity. The id, latest version, bookmark flag and
 * featured flag come from the entity. The title, description, tag, priority and version come from
 * its nested core. The five progress values come from the caller.
 */
package app.mapper;

import app.db.entity.TestCore;
import app.db.entity.TestWithStats;
import app.domain.Test;

public final class TestDomainMapper {
    public static final TestDomainMapper INSTANCE = new TestDomainMapper();

    // Default-argument bridge: every optional value is passed as null
    public static Test toDomain$default(TestDomainMapper mapper, TestWithStats entity, Integer questionsAnswered,
            Integer questionsCorrect, Float progress, Float score, Integer attempts, int mask) {
        return mapper.toDomain(entity, null, null, null, null, null);
    }

    public final Test toDomain(TestWithStats entity, Integer questionsAnswered, Integer questionsCorrect,
            Float progress, Float score, Integer attempts) {
        TestCore core;
        // A null core throws NullPointerException here, while title is being read.
        return new Test(entity.id, (core = entity.core).title, core.description, core.tag, core.priority,
                core.version, entity.latestVersion, entity.isBookmarked, entity.isExplicitlyFeaturedForStats, questionsAnswered,
                questionsCorrect, progress, score, attempts);
    }
}
