/*
 * Builds and holds the app's test modes. The constructor walks the first seven TestModeKind
 * constants and draws an id for each from the factory's counter. By ordinal it then picks the
 * question id source, availability check, timer setup, simulator marker, papers id source, group
 * name query and preparation text. It builds a TestMode from these and the kind's own fields. The
 * modes go into an id-keyed map in kind order, and the group training mode's id is kept apart.
 * Lookups by id or by TestConfig read that map.
 */
package app.test.transition.factory;

import app.checkpoint.GroupNameQuery;
import app.checkpoint.PapersIdSource;
import app.checkpoint.PapersLoader;
import app.checkpoint.TestModeFactory;
import app.checkpoint.TestSimulatorMarker;
import app.test.model.mode.TestModeKind;
import app.test.model.mode.TimerConfig;
import app.test.model.mode.TimerType;

import dev.talladex.testsuite.domain.mode.TestMode;
import dev.talladex.trafficcoderu.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import unnamed.QuestionFilterFactory;
import unnamed.QuestionIdListQueries;

public final class TestModeRegistry {
    /**
     * Insertion-ordered, so iteration follows kind order 0 to 6; it is filled once, in the
     * constructor.
     */
    public final LinkedHashMap<Long, TestMode> modesById;
    /**
     * Id of the GROUP_TRAINING mode, or null if none of the first seven kinds is GROUP_TRAINING.
     */
    public final Long groupTrainingId;

    public TestModeRegistry(TestModeFactoryContract testModeFactory) {
        Intrinsics.checkNotNullParameter(testModeFactory, "testModeFactory");
        this.modesById = new LinkedHashMap<>();
        // This cast and the one inside the loop need the argument to be a TestModeFactory; any
        // other implementation fails with a ClassCastException.
        TestModeFactoryBase factoryBase = (TestModeFactoryBase) testModeFactory;
        TestModeKind[] testModeKindArray = TestModeKind.values();
        ArrayList modes = new ArrayList<>(7);
        Long groupId = null;
        // The loop reads indexes 0 to 6 of values(), so TestModeKind must have at least seven
        // constants. Because values() is in ordinal order, each kind's ordinal equals i.
        for (int i = 0; i < 7; i++) {
            TestModeKind testModeTemplate = testModeKindArray[i];
            // Ids continue from the counter's current value: a fresh factory gives 1 to 7, and a
            // factory reused for a second registry gives 8 to 14. Ids therefore stay unique per
            // factory.
            long id = factoryBase.idCounter.incrementAndGet();
            TestModeFactory modeFactory = (TestModeFactory) factoryBase;
            Intrinsics.checkNotNullParameter(testModeTemplate, "testModeTemplate");

            // Ordinal 5 is the exam simulator, which builds its question ids from the factory
            Function2 idListFactory;
            // Ordinals here run only from 0 to 6, so the default branches of these switches are
            // never reached.
            if (testModeTemplate.ordinal() != 5) {
                Intrinsics.checkNotNullParameter(testModeTemplate, "testModeTemplate");
                switch (testModeTemplate.ordinal()) {
                    case 0:
                        idListFactory = QuestionIdListQueries.firstStopwatchModeIds;
                        break;
                    case 1:
                        idListFactory = QuestionIdListQueries.secondStopwatchModeIds;
                        break;
                    case 2:
                        idListFactory = QuestionIdListQueries.firstUntimedModeIds;
                        break;
                    case 3:
                        idListFactory = QuestionIdListQueries.secondUntimedModeIds;
                        break;
                    case 4:
                        idListFactory = QuestionIdListQueries.countdownModeIds;
                        break;
                    case 6:
                        idListFactory = QuestionIdListQueries.groupTrainingIds;
                        break;
                    default:
                        throw new UnsupportedOperationException();
                }
            } else {
                idListFactory = new PapersLoader(modeFactory);
            }

            Intrinsics.checkNotNullParameter(testModeTemplate, "testModeTemplate");
            Function2 countFactory;
            switch (testModeTemplate.ordinal()) {
                case 0:
                    countFactory = QuestionFilterFactory.firstStopwatchModeAvailability;
                    break;
                case 1:
                    countFactory = QuestionFilterFactory.secondStopwatchModeAvailability;
                    break;
                case 2:
                    countFactory = QuestionFilterFactory.firstUntimedModeAvailability;
                    break;
                case 3:
                    countFactory = QuestionFilterFactory.secondUntimedModeAvailability;
                    break;
                case 4:
                    countFactory = QuestionFilterFactory.countdownModeAvailability;
                    break;
                case 5:
                    countFactory = QuestionFilterFactory.simulatorAvailability;
                    break;
                case 6:
                    countFactory = QuestionFilterFactory.groupTrainingAvailability;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            Intrinsics.checkNotNullParameter(testModeTemplate, "testModeTemplate");
            TimerConfig timerConfig;
            switch (testModeTemplate.ordinal()) {
                case 0:
                case 1:
                    timerConfig = new TimerConfig(0L, TimerType.STOPWATCH, true);
                    break;
                case 2:
                case 3:
                case 6:
                    Intrinsics.checkNotNullParameter(testModeTemplate, "testModeTemplate");
                    timerConfig = null;
                    break;
                case 4:
                case 5:
                    // 20 minute countdown
                    timerConfig = new TimerConfig(1200000L, TimerType.COUNTDOWN, false);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            Intrinsics.checkNotNullParameter(testModeTemplate, "testModeTemplate");
            TestSimulatorMarker testSimulatorMarker;
            // Only the simulator, ordinal 5, gets a marker; every other mode gets null.
            if (testModeTemplate.ordinal() != 5) {
                Intrinsics.checkNotNullParameter(testModeTemplate, "testModeTemplate");
                testSimulatorMarker = null;
            } else {
                testSimulatorMarker = new TestSimulatorMarker();
            }

            Intrinsics.checkNotNullParameter(testModeTemplate, "testModeTemplate");
            int ordinal = testModeTemplate.ordinal();
            PapersIdSource papersIdSource;
            // Every ordinal except 5 gets the shared PapersIdSource, so only the simulator has
            // none.
            if (ordinal != 0 && ordinal != 1 && ordinal != 2 && ordinal != 3 && ordinal != 4 && ordinal != 6) {
                Intrinsics.checkNotNullParameter(testModeTemplate, "testModeTemplate");
                papersIdSource = null;
            } else {
                papersIdSource = PapersIdSource.INSTANCE;
            }

            Intrinsics.checkNotNullParameter(testModeTemplate, "testModeTemplate");
            GroupNameQuery groupNameQuery;
            // Only group training, ordinal 6, gets a group name query.
            if (testModeTemplate.ordinal() != 6) {
                Intrinsics.checkNotNullParameter(testModeTemplate, "testModeTemplate");
                groupNameQuery = null;
            } else {
                groupNameQuery = GroupNameQuery.INSTANCE;
            }

            Intrinsics.checkNotNullParameter(testModeTemplate, "testModeTemplate");
            String string;
            if (testModeTemplate.ordinal() != 5) {
                Intrinsics.checkNotNullParameter(testModeTemplate, "testModeTemplate");
                string = null;
            } else {
                // The simulator's preparation text is read from resources through the factory's
                // context; other modes pass null.
                string = modeFactory.context.getString(R.string.text_test_simulator_preparation);
            }

            Intrinsics.checkNotNullParameter(testModeTemplate, "$this$createTestMode");
            Intrinsics.checkNotNullParameter(idListFactory, "questionIdsSingleFactory");
            Intrinsics.checkNotNullParameter(countFactory, "availabilitySingleFactory");
            // Title, flags, key, subtitles, description and icon come straight from the kind, and
            // the parts chosen by ordinal fill the rest.
            TestMode testMode = new TestMode(id, testModeTemplate.titleRes, testModeTemplate.isTimed, testModeTemplate.isScored, testModeTemplate.isRepeatable, testModeTemplate.isSimulated, testModeTemplate.isVisible, testModeTemplate.key, idListFactory, countFactory, timerConfig, testSimulatorMarker, papersIdSource, groupNameQuery, testModeTemplate.subtitleRes, testModeTemplate.unavailableSubtitleRes, testModeTemplate.descriptionRes, string, testModeTemplate.icon);
            // At most one iteration matches, since each constant appears once in values().
            if (testModeTemplate == TestModeKind.GROUP_TRAINING) {
                groupId = id;
            }
            modes.add(testMode);
        }
        Intrinsics.checkNotNullParameter(modes, "modes");
        this.groupTrainingId = groupId;

        LinkedHashMap<Long, TestMode> map = this.modesById;
        ArrayList pairs = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(modes, 10));
        for (TestMode testMode : (ArrayList<TestMode>) modes) {
            Long modeId = testMode.id;
            pairs.add(new Pair(modeId, testMode));
        }
        // Ids are unique for this factory, so no entry overwrites another.
        MapsKt.putAll(map, pairs);
    }

    public final TestMode getTestMode(long modeId) {
        TestMode testMode = this.modesById.get(modeId);
        // An id that no mode holds fails here with an exception instead of returning null.
        Intrinsics.checkNotNull(testMode);
        return testMode;
    }

    /**
     * The mode a test config asks for.
     */
    public final TestMode getTestMode(dev.talladex.testsuite.domain.args.TestConfig testConfig) {
        // Fails the same way when the config names an unknown mode id.
        return getTestMode(testConfig.testModeId);
    }
}
