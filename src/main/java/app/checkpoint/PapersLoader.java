package app.checkpoint;

import app.config.CountDefaults;
import dev.talladex.testsuite.domain.args.TestConfig;

import java.util.List;

/**
 * Builds the question-id query for a test. It finds the dimension tagged "papers", then picks a
 * random group of it through RandomQuestionLoader.
 */
final public class PapersLoader extends d1.r.c.k
        implements d1.r.b.p<CountDefaults, TestConfig, b1.b.m<d1.h<? extends List<? extends Long>>>> {
    public final TestModeFactory hub;

    @Override
    public Object d(Object first, Object second) {
        // Arguments arrive untyped and in order: repository first, test config second. Swapping
        // them fails the casts.
        CountDefaults questionRepository = (CountDefaults) first;
        TestConfig testConfig = (TestConfig) second;
        d1.r.c.j.f(questionRepository, "questionRepository");
        d1.r.c.j.f(testConfig, "testConfig");
        b1.b.m single = this.hub.dimensionRepository.findByTag(y0.f.c.b0.l.n.q("papers")).a(new RandomQuestionLoader<>(questionRepository, testConfig));
        d1.r.c.j.e(single, "dimensionRepository\n    \u2026          )\n            }");
        return single;
    }

    public PapersLoader(final TestModeFactory hub) {
        super(2);
        this.hub = hub;
    }
}
