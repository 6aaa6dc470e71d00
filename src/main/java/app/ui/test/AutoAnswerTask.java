package app.ui.test;

import app.test.state.QuestionResult;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import dev.talladex.testsuite.ui.dev.TestNavigationComponentActivity;
import dev.talladex.testsuite.ui.view.TestNavigationRecyclerView;

import java.util.Objects;

/**
 * Marks the current node with a random result, moves to the next node and
 * schedules itself again one second later.
 */
public final class AutoAnswerTask implements Runnable {
    public final TestNavigationComponentActivity activity;

    public AutoAnswerTask(TestNavigationComponentActivity testNavigationComponentActivity) {
        this.activity = testNavigationComponentActivity;
    }

    @Override
    public final void run() {
        TestNavigationComponentActivity testNavigationComponentActivity = this.activity;
        int initialValue = TestNavigationComponentActivity.INITIAL_VALUE;
        TestNavigationRecyclerView testNavigationRecyclerView = testNavigationComponentActivity.getBinding().recyclerView;
        // The result is written to the node that is current now. Only afterwards does the index
        // move on.
        int currentIndex = this.activity.currentIndex;
        QuestionResult[] questionResultArr = {QuestionResult.ANSWERED_CORRECT, QuestionResult.ANSWERED_INCORRECT};
        Random random = Random.Default;
        Intrinsics.checkNotNullParameter(questionResultArr, "$this$random");
        Intrinsics.checkNotNullParameter(random, "random");
        // The result is one of the two array entries, picked by index random.c(2).
        testNavigationRecyclerView.setNodeAnswerResult(currentIndex, questionResultArr[random.nextInt(2)]);
        TestNavigationComponentActivity testNavigationComponentActivity2 = this.activity;
        // The index has no upper bound here. Each run advances it by one, past the last node if
        // runs continue.
        testNavigationComponentActivity2.currentIndex++;
        testNavigationComponentActivity2.getBinding().recyclerView.selectNode(this.activity.currentIndex, false);
        TestNavigationComponentActivity testNavigationComponentActivity3 = this.activity;
        Objects.requireNonNull(testNavigationComponentActivity3);
        // Every run posts a new task to the main looper 1000 ms later, and this method has no stop
        // condition. It keeps repeating for as long as the posts run.
        new Handler(Looper.getMainLooper()).postDelayed(new AutoAnswerTask(testNavigationComponentActivity3), 1000L);
    }
}
