/*
 * Holds one question as final fields: its text, an optional hint, media keys, a QuestionType, an
 * optional position, a starred flag, its answers, two optional Float masses and optional related
 * group names. equals, hashCode and toString each walk all eleven fields in declaration order, so
 * a single differing field, isStarred included, makes two questions unequal.
 */
package app.domain;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Represents a question with its answers.
 */
public final class Question {

  /**
   * Compared with == in equals and hashed by Long.hashCode, which folds the upper and lower 32
   * bits together.
   */
  public final long id;
  public final String body;
  public final String hint;
  public final List<MediaKey> media;
  public final QuestionType type;
  /**
   * Boxed so null can stand for no position; Intrinsics.areEqual treats two nulls as equal and a
   * null against a value as unequal.
   */
  public final Integer index;
  public final boolean isStarred;
  public final List<Answer> answers;
  /**
   * Compared through Float.equals, so two NaN masses count as equal while 0.0f and -0.0f do not.
   */
  public final Float correctAnswerMass;
  public final Float incorrectAnswerMass;
  public final List<String> relatedGroupNames;

  /**
   * Only body, media, type and answers go through Intrinsics.checkNotNullParameter; hint, index, both masses and
   * relatedGroupNames can be null. The lists are kept by reference, so later changes to a caller's
   * list show through this object.
   */
  public Question(
      final long id,
      final String body,
      final String hint,
      final List<MediaKey> media,
      final QuestionType type,
      final Integer index,
      final boolean isStarred,
      final List<Answer> answers,
      final Float correctAnswerMass,
      final Float incorrectAnswerMass,
      final List<String> relatedGroupNames
  ) {
    Intrinsics.checkNotNullParameter(body, "body");
    Intrinsics.checkNotNullParameter(media, "media");
    Intrinsics.checkNotNullParameter(type, "type");
    Intrinsics.checkNotNullParameter(answers, "answers");

    this.id = id;
    this.body = body;
    this.hint = hint;
    this.media = media;
    this.type = type;
    this.index = index;
    this.isStarred = isStarred;
    this.answers = answers;
    this.correctAnswerMass = correctAnswerMass;
    this.incorrectAnswerMass = incorrectAnswerMass;
    this.relatedGroupNames = relatedGroupNames;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    // instanceof also rejects null, so equals(null) returns false without reading any field.
    if (!(other instanceof Question)) return false;

    Question question = (Question) other;

    // List fields compare through List.equals, element by element and in order, so the same
    // answers in a different order make the questions unequal.
    return id == question.id &&
        Intrinsics.areEqual(body, question.body) &&
        Intrinsics.areEqual(hint, question.hint) &&
        Intrinsics.areEqual(media, question.media) &&
        Intrinsics.areEqual(type, question.type) &&
        Intrinsics.areEqual(index, question.index) &&
        isStarred == question.isStarred &&
        Intrinsics.areEqual(answers, question.answers) &&
        Intrinsics.areEqual(correctAnswerMass, question.correctAnswerMass) &&
        Intrinsics.areEqual(incorrectAnswerMass, question.incorrectAnswerMass) &&
        Intrinsics.areEqual(relatedGroupNames, question.relatedGroupNames);
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running result by 31 and adds the next field's hash, or 0 for null;
    // for example, id 1 starts the result at 1, and the next step gives 31 plus the body's hash.
    int result = Long.hashCode(id);
    result = 31 * result + (body != null ? body.hashCode() : 0);
    result = 31 * result + (hint != null ? hint.hashCode() : 0);
    result = 31 * result + (media != null ? media.hashCode() : 0);
    result = 31 * result + (type != null ? type.hashCode() : 0);
    result = 31 * result + (index != null ? index.hashCode() : 0);
    // true adds 1 and false adds 0, which keeps the hash in step with the isStarred check in
    // equals.
    result = 31 * result + (isStarred ? 1 : 0);
    result = 31 * result + (answers != null ? answers.hashCode() : 0);
    result = 31 * result + (correctAnswerMass != null ? correctAnswerMass.hashCode() : 0);
    result = 31 * result + (incorrectAnswerMass != null ? incorrectAnswerMass.hashCode() : 0);
    result = 31 * result + (relatedGroupNames != null ? relatedGroupNames.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // StringBuilder.append writes a null field as the text null, so a question without a hint
    // prints hint=null.
    StringBuilder sb = new StringBuilder("Question(");
    sb.append("id=").append(id).append(", ");
    sb.append("body=").append(body).append(", ");
    sb.append("hint=").append(hint).append(", ");
    sb.append("media=").append(media).append(", ");
    sb.append("type=").append(type).append(", ");
    sb.append("index=").append(index).append(", ");
    sb.append("isStarred=").append(isStarred).append(", ");
    sb.append("answers=").append(answers).append(", ");
    sb.append("correctAnswerMass=").append(correctAnswerMass).append(", ");
    sb.append("incorrectAnswerMass=").append(incorrectAnswerMass).append(", ");
    sb.append("relatedGroupNames=").append(relatedGroupNames);
    sb.append(")");
    return sb.toString();
  }
}
