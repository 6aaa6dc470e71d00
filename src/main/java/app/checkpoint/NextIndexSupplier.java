package app.checkpoint;

/**
 * Gives the index of the next unanswered question after the current one, or null if all are
 * answered.
 */
public final class NextIndexSupplier extends kotlin.jvm.internal.Lambda<Integer> implements kotlin.jvm.functions.Function0<Integer> {
    public final FreezeAction parent;

    public NextIndexSupplier(FreezeAction freezeAction) {
        super(0);
        this.parent = freezeAction;
    }

    @Override
    public Integer invoke() {
        AnswerCheckMapper owner = this.parent.state.owner;
        QuestionFlags historyManager = owner.owner.owner.viewModel.questionFlags;
        int questionIndex = owner.questionIndex;
        int size = historyManager.size();
        int offset = 1;
        Integer next;
        // Walks forward from the current question, wrapping around, to the first unanswered one
        for (int i = 0; i < size; i++) {
            int candidate = (questionIndex + offset) % historyManager.size();
            if (!historyManager.isAnswered(candidate)) {
                next = candidate;
                return next;
            }
            offset++;
        }
        next = null;
        return next;
    }
}
