/*
 * RxJava Consumer that logs a received error through Timber.e. Kinds 0, 1 and 2, shared as
 * PRIMARY, SECONDARY and TERTIARY, behave identically.
 */
package unnamed;

import timber.log.Timber;

public final class ErrorLogConsumer<T> implements io.reactivex.functions.Consumer {
   public static final ErrorLogConsumer PRIMARY = new ErrorLogConsumer<>(0);
   public static final ErrorLogConsumer SECONDARY = new ErrorLogConsumer<>(1);
   public static final ErrorLogConsumer TERTIARY = new ErrorLogConsumer<>(2);
   private final int kind;

   public ErrorLogConsumer(int kind) {
      this.kind = kind;
   }

   @Override
   public final void accept(Object error) {
      switch(this.kind) {
      case 0:
         // The argument must be a Throwable, or the cast throws ClassCastException.
         Timber.e((Throwable)error);
         return;
      case 1:
         Timber.e((Throwable)error);
         return;
      case 2:
         Timber.e((Throwable)error);
         return;
      default:
         // Any other kind throws a NullPointerException.
         throw null;
      }
   }
}
