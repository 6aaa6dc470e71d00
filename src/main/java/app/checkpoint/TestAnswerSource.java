/*
 * Lets a transition expose the single-choice answer it carries.
 */
package app.checkpoint;

import app.domain.SingleChoiceGivenAnswer;

public interface TestAnswerSource {
    SingleChoiceGivenAnswer getGivenAnswer();
}
