/*
 * Supplies a long id for a view model, chosen by kind. Kinds 0 to 5 read a navigation argument by
 * key from the view model's savedStateHandle, and kinds 6 and 7 read the group or test id from the
 * TestViewModel's test config. Each saved-state branch casts the stored value to Number and
 * converts it with longValue, so an Integer or Long stored under the key both work.
 */
package unnamed;

import dev.talladex.testsuite.vm.group.GroupsViewModel;
import dev.talladex.testsuite.vm.media.MediaDetailsViewModel;
import dev.talladex.testsuite.vm.test.QuestionViewModel;
import dev.talladex.testsuite.vm.test.TestOptionsViewModel;
import dev.talladex.testsuite.vm.test.TestViewModel;

public final class ArgumentIdSupplier extends kotlin.jvm.internal.Lambda<Long> implements kotlin.jvm.functions.Function0<Long> {
    /**
     * The expected class depends on kind: GroupsViewModel for 0 and 1, MediaDetailsViewModel for
     * 2, QuestionViewModel for 3 and 4, TestOptionsViewModel for 5, and TestViewModel for 6 and 7.
     */
    public final Object viewModel;
    public final int kind;

    @Override
    public final Long invoke() {
        switch (kind) {

            case 0:
                // A null value under the key makes the branch throw NullPointerException. A value
                // that is not a Number fails the cast with ClassCastException.
                Object dimensionId = ((GroupsViewModel) viewModel).savedStateHandle.get("dimensionId");
                if (dimensionId != null) {
                    return ((Number) dimensionId).longValue();
                }
                throw new NullPointerException();

            default:
                // Kinds outside 0 to 7 throw NullPointerException through throw null.
                throw null;

            case 1:
                Object testId = ((GroupsViewModel) viewModel).savedStateHandle.get("testId");
                if (testId != null) {
                    return ((Number) testId).longValue();
                }
                throw new NullPointerException();

            case 2:
                Object mediaId = ((MediaDetailsViewModel) viewModel).savedStateHandle.get("mediaId");
                if (mediaId != null) {
                    return ((Number) mediaId).longValue();
                }
                throw new NullPointerException();

            case 3:
                Object questionId = ((QuestionViewModel) viewModel).savedStateHandle.get("questionId");
                if (questionId != null) {
                    return ((Number) questionId).longValue();
                }
                throw new NullPointerException();

            case 4:
                Object testModeId = ((QuestionViewModel) viewModel).savedStateHandle.get("testModeId");
                if (testModeId != null) {
                    return ((Number) testModeId).longValue();
                }
                throw new NullPointerException();

            case 5:
                // Reads the same testId key as kind 1, but from a TestOptionsViewModel.
                Object optionsTestId = ((TestOptionsViewModel) viewModel).savedStateHandle.get("testId");
                if (optionsTestId != null) {
                    return ((Number) optionsTestId).longValue();
                }
                throw new NullPointerException();

            case 6:
                // Kinds 6 and 7 read no saved state, so a missing argument key cannot make them
                // throw here.
                return ((TestViewModel) viewModel).getTestConfig().getGroupId();

            case 7:
                return ((TestViewModel) viewModel).getTestConfig().getTestId();
        }
    }

    public ArgumentIdSupplier(int kind, Object viewModel) {
        super(0);
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
