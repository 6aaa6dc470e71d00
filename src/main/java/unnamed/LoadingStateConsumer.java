/*
 * Works as an Rx consumer that ignores the value it receives and sets one of a view model's state
 * holders to a LOADING Resource with every other field null. The kind picks both the view model
 * class and the holder. Kinds 0 and 1 reset the ChapterViewModel chapters, and kind 11 resets the
 * TestsViewModel tests state. The kinds in between cover the GroupsViewModel,
 * MediaDetailsViewModel, StatisticsViewModel, QuestionViewModel and TestOptionsViewModel holders.
 */
package unnamed;

import app.core.resource.Resource;
import app.core.resource.ResourceStatus;

import dev.talladex.testsuite.vm.chapters.ChapterViewModel;
import dev.talladex.testsuite.vm.group.GroupsViewModel;
import dev.talladex.testsuite.vm.media.MediaDetailsViewModel;
import dev.talladex.testsuite.vm.stats.StatisticsViewModel;
import dev.talladex.testsuite.vm.test.QuestionViewModel;
import dev.talladex.testsuite.vm.test.TestOptionsViewModel;
import dev.talladex.testsuite.vm.test.TestsViewModel;

public final class LoadingStateConsumer<T> implements io.reactivex.functions.Consumer<T> {
    /**
     * The cast target depends on kind, so a view model of the wrong class for the kind fails with
     * ClassCastException.
     */
    public final Object viewModel;
    public final int kind;

    public LoadingStateConsumer(int kind, Object viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 11:
                // Logs the name of the thread that runs the callback before marking the tests as
                // loading.
                Thread thread = Thread.currentThread();
                timber.log.Timber.d("createPopulateTestsSingle doOnSubscribe, thread " + thread.getName());
                ((TestsViewModel) viewModel).getTestsState().setValue(new Resource<>(ResourceStatus.LOADING, null, null, null));
                return;

            default:
                // Kinds below 0 or above 11 throw NullPointerException.
                throw null;

            case 0:
                ((ChapterViewModel) viewModel).chapters.setValue(new Resource<>(ResourceStatus.LOADING, null, null, null));
                return;
            case 1:
                ((ChapterViewModel) viewModel).chapters.setValue(new Resource<>(ResourceStatus.LOADING, null, null, null));
                return;
            case 2:
                ((GroupsViewModel) viewModel).dimension.setValue(new Resource<>(ResourceStatus.LOADING, null, null, null));
                return;
            case 3:
                ((GroupsViewModel) viewModel).groups.setValue(new Resource<>(ResourceStatus.LOADING, null, null, null));
                return;
            case 4:
                ((MediaDetailsViewModel) viewModel).media.setValue(new Resource<>(ResourceStatus.LOADING, null, null, null));
                return;
            case 5:
                ((StatisticsViewModel) viewModel).getDayStatsState().setValue(new Resource<>(ResourceStatus.LOADING, null, null, null));
                return;
            case 6:
                ((StatisticsViewModel) viewModel).getAnswerTotalsState().setValue(new Resource<>(ResourceStatus.LOADING, null, null, null));
                return;
            case 7:
                ((StatisticsViewModel) viewModel).getTestSummariesState().setValue(new Resource<>(ResourceStatus.LOADING, null, null, null));
                return;
            case 8:
                ((QuestionViewModel) viewModel).getQuestionState().setValue(new Resource<>(ResourceStatus.LOADING, null, null, null));
                return;
            case 9:
                ((TestOptionsViewModel) viewModel).getDimensionsState().setValue(new Resource<>(ResourceStatus.LOADING, null, null, null));
                return;
            case 10:
                ((TestOptionsViewModel) viewModel).getModeOptionsState().setValue(new Resource<>(ResourceStatus.LOADING, null, null, null));
                return;
        }
    }
}
