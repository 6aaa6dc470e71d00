/*
 * Maps each emitted frozen flag to a Completable that runs a FreezeAction. The Completable carries
 * the owning AnswerCheckMapper and the two continue flags the action reads. The action runs only
 * when that Completable is subscribed.
 */
package app.checkpoint;

public final class FreezeMapper<T, R> implements io.reactivex.functions.Function {
    public final AnswerCheckMapper owner;
    public final boolean $continueIfSuccessful;
    public final boolean $forceContinue;

    @Override
    public Object apply(Object o) {
        Boolean frozen = (Boolean) o;
        FreezeAction action = new FreezeAction(this, frozen);
        return new io.reactivex.internal.operators.completable.CompletableFromAction(action);
    }

    public FreezeMapper(AnswerCheckMapper answerCheckMapper, boolean continueIfSuccessful, boolean forceContinue) {
        this.owner = answerCheckMapper;
        this.$continueIfSuccessful = continueIfSuccessful;
        this.$forceContinue = forceContinue;
    }
}
