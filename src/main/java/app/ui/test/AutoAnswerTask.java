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
 * schedules itself again one second later, up to the last node while the screen lives.
 */
public final class AutoAnswerTask implements Runnable {
    public final TestNavigationComponentActivity activity;

    public AutoAnswerTask(TestNavigationComponentActivity testNavigationComponentActivity) {
        this.activity = testNavigationComponentActivity;
    }

    @Override
    public final void run() {
        // A closed screen ends the runs.
        if (this.activity.isDestroyed()) {
            return;
        }
        TestNavigationRecyclerView testNavigationRecyclerView = this.activity.getBinding().recyclerView;
        // The result is written to the node that is current now. Only afterwards does the index
        // move on.
        int currentIndex = this.activity.currentIndex;
        QuestionResult[] questionResultArr = {QuestionResult.ANSWERED_CORRECT, QuestionResult.ANSWERED_INCORRECT};
        Random random = Random.Default;
        Intrinsics.checkNotNullParameter(questionResultArr, "$this$random");
        Intrinsics.checkNotNullParameter(random, "random");
        // The result is one of the two array entries, picked by index random.nextInt(2).
        testNavigationRecyclerView.setNodeAnswerResult(currentIndex, questionResultArr[random.nextInt(2)]);
        // The last node ends the runs. Each run before it advances the index by one.
        if (currentIndex + 1 >= testNavigationRecyclerView.getAdapter().getItemCount()) {
            return;
        }
        this.activity.currentIndex++;
        this.activity.getBinding().recyclerView.selectNode(this.activity.currentIndex, false);
        Objects.requireNonNull(this.activity);
        // Every run up to the last node posts a new task to the main looper 1000 ms later.
        new Handler(Looper.getMainLooper()).postDelayed(new AutoAnswerTask(this.activity), 1000L);
    }
}
