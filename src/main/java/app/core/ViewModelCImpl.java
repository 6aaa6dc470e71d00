/*
 * Builds, for one view-model component, the map from view-model class name to provider that Hilt's
 * factory looks up. Each provider is a SwitchingProvider holding this component and an id from 0
 * to 7. A saved-state handle and the retained component, both fixed at construction, are kept for
 * building those view models.
 */
package app.core;

import dev.talladex.testsuite.vm.chapters.ChapterViewModel;
import dev.talladex.testsuite.vm.group.GroupsViewModel;
import dev.talladex.testsuite.vm.media.MediaDetailsViewModel;
import dev.talladex.testsuite.vm.stats.StatisticsViewModel;
import dev.talladex.testsuite.vm.test.QuestionViewModel;
import dev.talladex.testsuite.vm.test.TestOptionsViewModel;
import dev.talladex.testsuite.vm.test.TestViewModel;
import dev.talladex.testsuite.vm.test.TestsViewModel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

public final class ViewModelCImpl
    extends ViewModelC {

    /**
     * Retained component this view-model component was built from.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The eight provider fields are written only by getHiltViewModelMap; until it runs they are
     * null.
     */
    public volatile javax.inject.Provider<ChapterViewModel> chapterProvider;

    public volatile javax.inject.Provider<GroupsViewModel> groupsProvider;

    public volatile javax.inject.Provider<MediaDetailsViewModel> mediaDetailsProvider;

    public volatile javax.inject.Provider<QuestionViewModel> questionProvider;

    public volatile javax.inject.Provider<StatisticsViewModel> statisticsProvider;

    public volatile javax.inject.Provider<TestOptionsViewModel> testOptionsProvider;

    public volatile javax.inject.Provider<TestViewModel> testProvider;

    public volatile javax.inject.Provider<TestsViewModel> testsProvider;

    /**
     * Handle given to the builder; it is null if savedStateHandle() was not called before build().
     */
    public final SavedStateHandle handle;

    public ViewModelCImpl(ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle handleParam, ComponentBuilder components) {
        super();
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.handle = handleParam;
    }

    /** Each view model's provider, by class name; SwitchingProvider builds the one its id names. */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Every call makes a fresh map and fresh providers, overwriting the eight fields, so the
        // fields hold only the providers from the latest call.
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        // The raw Provider cast lets a typed provider go into a map of Provider<ViewModel>. Ids
        // run 0 to 7 in the order of these lines; each must stay unique and match the view model
        // its key names.
        map.put(ChapterViewModel.class.getName(), (Provider) (chapterProvider = new SwitchingProvider<>(this, 0)));
        map.put(GroupsViewModel.class.getName(), (Provider) (groupsProvider = new SwitchingProvider<>(this, 1)));
        map.put(MediaDetailsViewModel.class.getName(), (Provider) (mediaDetailsProvider = new SwitchingProvider<>(this, 2)));
        map.put(QuestionViewModel.class.getName(), (Provider) (questionProvider = new SwitchingProvider<>(this, 3)));
        map.put(StatisticsViewModel.class.getName(), (Provider) (statisticsProvider = new SwitchingProvider<>(this, 4)));
        map.put(TestOptionsViewModel.class.getName(), (Provider) (testOptionsProvider = new SwitchingProvider<>(this, 5)));
        map.put(TestViewModel.class.getName(), (Provider) (testProvider = new SwitchingProvider<>(this, 6)));
        map.put(TestsViewModel.class.getName(), (Provider) (testsProvider = new SwitchingProvider<>(this, 7)));
        return map;
    }

}
