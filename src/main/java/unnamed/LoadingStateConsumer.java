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

/**
 * Each kind posts a LOADING resource with no data or message to one state holder on its view
 * model. The incoming value is ignored. Kind must match the view model type, or the cast throws
 * ClassCastException, and an unlisted kind throws NullPointerException.
 */
public final class LoadingStateConsumer<T> implements b1.b.t.c {
    public final Object viewModel;
    public final int kind;

    public LoadingStateConsumer(int kind, Object viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void d(Object obj) {
        switch (kind) {
            // Only this kind also logs the current thread name before posting.
            case 11:
                Thread thread = Thread.currentThread();
                l1.a.b.a("createPopulateTestsSingle doOnSubscribe, thread " + thread.getName());
                ((TestsViewModel) viewModel).testsState.j(new Resource<>(ResourceStatus.LOADING, null, null, null));
                return;

            default:
                throw null;

            // Kinds 0 and 1 both target the same chapters state.
            case 0:
                ((ChapterViewModel) viewModel).chapters.j(new Resource<>(ResourceStatus.LOADING, null, null, null));
                return;
            case 1:
                ((ChapterViewModel) viewModel).chapters.j(new Resource<>(ResourceStatus.LOADING, null, null, null));
                return;
            case 2:
                ((GroupsViewModel) viewModel).dimension.j(new Resource<>(ResourceStatus.LOADING, null, null, null));
                return;
            case 3:
                ((GroupsViewModel) viewModel).groups.j(new Resource<>(ResourceStatus.LOADING, null, null, null));
                return;
            case 4:
                ((MediaDetailsViewModel) viewModel).media.j(new Resource<>(ResourceStatus.LOADING, null, null, null));
                return;
            case 5:
                ((StatisticsViewModel) viewModel).testSummariesState.j(new Resource<>(ResourceStatus.LOADING, null, null, null));
                return;
            case 6:
                ((StatisticsViewModel) viewModel).answerTotalsState.j(new Resource<>(ResourceStatus.LOADING, null, null, null));
                return;
            case 7:
                ((StatisticsViewModel) viewModel).dayStatsState.j(new Resource<>(ResourceStatus.LOADING, null, null, null));
                return;
            case 8:
                ((QuestionViewModel) viewModel).questionState.j(new Resource<>(ResourceStatus.LOADING, null, null, null));
                return;
            case 9:
                ((TestOptionsViewModel) viewModel).modeOptionsState.j(new Resource<>(ResourceStatus.LOADING, null, null, null));
                return;
            case 10:
                ((TestOptionsViewModel) viewModel).dimensionsState.j(new Resource<>(ResourceStatus.LOADING, null, null, null));
                return;
        }
    }
}
