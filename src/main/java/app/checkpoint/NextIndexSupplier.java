/*
 * Supplies FreezeAction's lazy value: the index of the next unanswered question after the current
 * one, or null when all are answered.
 */
package app.checkpoint;

public final class NextIndexSupplier extends kotlin.jvm.internal.Lambda<Integer> implements kotlin.jvm.functions.Function0<Integer> {
    public final FreezeAction parent;

    public NextIndexSupplier(FreezeAction freezeAction) {
        super(0);
        this.parent = freezeAction;
    }

    @Override
    public Integer invoke() {
        AnswerCheckMapper owner = this.parent.mapper.owner;
        QuestionHistory historyManager = owner.owner.owner.viewModel.questionHistory;
        int questionIndex = owner.questionIndex;
        int size = historyManager.size();
        int offset = 1;
        // Walks forward from the current question, wrapping around, to the first unanswered one
        for (int i = 0; i < size; i++) {
            // With 5 questions at index 3, the candidates are 4, 0, 1, 2 and finally 3 itself. An
            // empty history skips the loop and returns null.
            int candidate = (questionIndex + offset) % historyManager.size();
            if (!historyManager.isAnswered(candidate)) {
                return candidate;
            }
            offset++;
        }
        return null;
    }
}
