/*
 * Ties a fragment to its activity component and supplies the parts Hilt's default view-model
 * factory needs. These are the application, reached by walking from the activity component to the
 * retained component to the singleton component; the set of view-model class names; and a builder
 * for view-model components.
 */
package app.core;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import dev.talladex.testsuite.vm.chapters.ChapterViewModel;
import dev.talladex.testsuite.vm.group.GroupsViewModel;
import dev.talladex.testsuite.vm.media.MediaDetailsViewModel;
import dev.talladex.testsuite.vm.stats.StatisticsViewModel;
import dev.talladex.testsuite.vm.test.QuestionViewModel;
import dev.talladex.testsuite.vm.test.TestOptionsViewModel;
import dev.talladex.testsuite.vm.test.TestViewModel;
import dev.talladex.testsuite.vm.test.TestsViewModel;

import java.util.Arrays;
import java.util.HashSet;

import y0.f.c.b0.l.AppHelpers;

public final class FragmentComponent
    extends FragmentC {

    /**
     * Parent activity component; the only route from this fragment level to the application and
     * the retained component.
     */
    public final ActivityComponent activityImpl;

    public final Fragment fragment;

    public FragmentComponent(ActivityComponent activityComponent,
        Fragment fragment, ComponentBuilder components) {
        super();
        this.activityImpl = activityComponent;
        this.fragment = fragment;
    }

    /** The view models the Hilt factory builds, by class name (the keys of ViewModelCImpl's map). */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call makes a new set and a new builder. The builder is bound to the retained
        // component, not to this fragment, so view-model components come from the activity's
        // retained level. Any class named in the set must also have an entry in ViewModelCImpl's
        // map, and the two lists have to be changed together.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            AppHelpers.provideApplication(activityImpl.activityRetainedCImpl.singletonImpl.contextHolder),
            new HashSet<>(Arrays.asList(ChapterViewModel.class.getName(), GroupsViewModel.class.getName(),
                MediaDetailsViewModel.class.getName(), QuestionViewModel.class.getName(),
                StatisticsViewModel.class.getName(), TestOptionsViewModel.class.getName(),
                TestViewModel.class.getName(), TestsViewModel.class.getName())),
            new ViewModelComponentBuilder(activityImpl.activityRetainedCImpl, null));
    }

}
