/*
 * Gives GroupByKeyMapper three day_test_stats rows, two for day 19000 and one for day 19003. It
 * then checks the map unboxed from the result: keys follow the rows' order, rows within a day keep
 * their input order, and each row's fields carry over.
 */
package app.sync;

import static org.junit.Assert.assertEquals;

import app.db.entity.DayTestStatsEntity;
import app.domain.DayTestStats;
import app.mapper.Results;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class GroupByKeyMapperTest {

    /** Rows of day_test_stats (epochDay, idTest, correct, incorrect) come grouped by day, days in query order. */
    @Test
    public void groupsTheRowsOfEachDayUnderThatDayInOrder() {
        List<DayTestStatsEntity> rows = Arrays.asList(
                new DayTestStatsEntity(19000, 1, 2, 1),
                new DayTestStatsEntity(19000, 2, 0, 3),
                new DayTestStatsEntity(19003, 1, 4, 0));

        @SuppressWarnings("unchecked")
        Map<Long, List<DayTestStats>> byDay =
                (Map<Long, List<DayTestStats>>) Results.unbox(GroupByKeyMapper.INSTANCE.apply(rows));

        // Copying keySet into a list checks the key order too, not just which keys are present.
        assertEquals(Arrays.asList(19000L, 19003L), new ArrayList<>(byDay.keySet()));
        List<DayTestStats> first = byDay.get(19000L);
        assertEquals(2, first.size());
        // Index 1 is the second row given for day 19000: test 2, with 0 right and 3 wrong answers.
        assertEquals(2, first.get(1).testId);
        assertEquals(0, first.get(1).correctAnswersCount);
        assertEquals(3, first.get(1).incorrectAnswersCount);
        DayTestStats later = byDay.get(19003L).get(0);
        assertEquals(19003, later.epochDay);
        assertEquals(1, later.testId);
        assertEquals(4, later.correctAnswersCount);
    }
}
