/*
 * Penalty subtype with no data, offered as a shared static instance.
 */
package app.test.model.mode;

public final class NoPenalty extends Penalty {

  public static final NoPenalty instance = new NoPenalty();

  public NoPenalty() {
    super(null);
  }
}
