package unnamed;

import dev.talladex.testsuite.vm.group.GroupsViewModel;
import dev.talladex.testsuite.vm.media.MediaDetailsViewModel;
import dev.talladex.testsuite.vm.test.QuestionViewModel;
import dev.talladex.testsuite.vm.test.TestOptionsViewModel;
import dev.talladex.testsuite.vm.test.TestViewModel;

/**
 * Kinds 0–5 read a saved-state entry by key, and kinds 6 and 7 read the test config. Any other
 * kind throws NullPointerException.
 */
public final class ArgumentIdSupplier extends kotlin.jvm.internal.Lambda<Long> implements kotlin.jvm.functions.Function0<Long> {
    public final Object viewModel;
    public final int kind;

    @Override
    public final Long invoke() {
        switch (kind) {

            case 0:
                Object obj = ((GroupsViewModel) viewModel).savedStateHandle.get("dimensionId");
                // A missing key throws NullPointerException instead of returning null. Any Number
                // is accepted, so a stored Integer 7 yields 7L; a non-number throws
                // ClassCastException.
                if (obj != null) {
                    return ((Number) obj).longValue();
                }
                throw new NullPointerException();

            default:
                throw null;

            case 1:
                // The same "testId" key is read here and in kind 5, from different view models.
                Object obj2 = ((GroupsViewModel) viewModel).savedStateHandle.get("testId");
                if (obj2 != null) {
                    return ((Number) obj2).longValue();
                }
                throw new NullPointerException();

            case 2:
                Object obj3 = ((MediaDetailsViewModel) viewModel).savedStateHandle.get("mediaId");
                if (obj3 != null) {
                    return ((Number) obj3).longValue();
                }
                throw new NullPointerException();

            case 3:
                Object obj4 = ((QuestionViewModel) viewModel).savedStateHandle.get("questionId");
                if (obj4 != null) {
                    return ((Number) obj4).longValue();
                }
                throw new NullPointerException();

            case 4:
                Object obj5 = ((QuestionViewModel) viewModel).savedStateHandle.get("testModeId");
                if (obj5 != null) {
                    return ((Number) obj5).longValue();
                }
                throw new NullPointerException();

            case 5:
                Object obj6 = ((TestOptionsViewModel) viewModel).savedStateHandle.get("testId");
                if (obj6 != null) {
                    return ((Number) obj6).longValue();
                }
                throw new NullPointerException();

            case 6:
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
