/*
 * Base type of test transitions, whose effect is run by handing the transition itself to a newly
 * built SignalEffectMapper.
 */
package app.checkpoint;

import app.config.GroupSource;
import app.sync.DimensionRepository;
import dev.talladex.testsuite.vm.test.TestViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TestTransition {
    /**
     * The marker argument is ignored; subclasses such as TransitionToTest pass null.
     */
    public TestTransition(DefaultConstructorMarker constructorMarker) {
    }

    /**
     * The effect of this transition on the test run, carried out by SignalEffectMapper.
     */
    public final io.reactivex.Observable<Object> process(TestViewModel viewModel, DimensionRepository dimensionRepository, GroupSource groupRepository) {
        // The Completable becomes an Observable that emits no items, only completion or the error.
        return ((io.reactivex.Completable) new SignalEffectMapper<>(viewModel, dimensionRepository, groupRepository).apply(this)).toObservable();
    }
}
