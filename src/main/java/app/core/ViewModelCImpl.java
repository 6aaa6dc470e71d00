package app.core;

import dev.talladex.testsuite.vm.chapters.ChapterViewModel;
import dev.talladex.testsuite.vm.group.GroupsViewModel;
import dev.talladex.testsuite.vm.media.MediaDetailsViewModel;
import dev.talladex.testsuite.vm.stats.StatisticsViewModel;
import dev.talladex.testsuite.vm.test.QuestionViewModel;
import dev.talladex.testsuite.vm.test.TestOptionsViewModel;
import dev.talladex.testsuite.vm.test.TestViewModel;
import dev.talladex.testsuite.vm.test.TestsViewModel;

import x0.q.d0;

/**
 * Each provider field starts null; none is set here.
 */
public final class ViewModelCImpl
    extends AbstractLoadHost {

    public final ActivityRetainedCImpl singletonImpl;

    /**
     * The provider fields are volatile, so a value written by one thread is seen in full by
     * others.
     */
    public volatile c1.a.a<ChapterViewModel> chapterProvider;

    public volatile c1.a.a<GroupsViewModel> groupsProvider;

    public volatile c1.a.a<MediaDetailsViewModel> mediaDetailsProvider;

    public volatile c1.a.a<QuestionViewModel> questionProvider;

    public volatile c1.a.a<StatisticsViewModel> statisticsProvider;

    public volatile c1.a.a<TestOptionsViewModel> testOptionsProvider;

    public volatile c1.a.a<TestViewModel> testProvider;

    public volatile c1.a.a<TestsViewModel> testsProvider;

    /**
     * Fixed at construction and shared by every view model this component builds that takes one.
     */
    public final d0 handle;

    public ViewModelCImpl(ActivityRetainedCImpl singletonImpl,
        d0 handleParam, ComponentBuilder components) {
        super();
        this.singletonImpl = singletonImpl;
        this.handle = handleParam;
    }

}
