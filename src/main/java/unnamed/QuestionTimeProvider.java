/*
 * Function0 that reads one id from the QuestionFragmentArgs held in a QuestionFragment's
 * testModeArgs: kind 0 returns questionId and kind 1 returns testModeId.
 */
package unnamed;

import app.test.hilt.QuestionFragmentArgs;

import dev.talladex.testsuite.ui.test.QuestionFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuestionTimeProvider extends Lambda implements Function0<Long> {
   private final int kind;
   private final Object owner;

   public QuestionTimeProvider(int kind, Object owner) {
      super(0);
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Long invoke() {
      switch(this.kind) {
      case 0:
         // testModeArgs.getValue() is read on every invoke, so the result follows its current
         // value.
         return ((QuestionFragmentArgs)((QuestionFragment)this.owner).testModeArgs.getValue()).questionId;
      case 1:
         return ((QuestionFragmentArgs)((QuestionFragment)this.owner).testModeArgs.getValue()).testModeId;
      default:
         // Any other kind throws a NullPointerException.
         throw null;
      }
   }
}
