package unnamed;

/**
 * Every kind casts the received value to Throwable, so any other value throws ClassCastException.
 * An unknown kind throws NullPointerException.
 */
public final class ErrorLogConsumer<T> implements b1.b.t.c {
   public static final ErrorLogConsumer PRIMARY = new ErrorLogConsumer<>(0);
   public static final ErrorLogConsumer SECONDARY = new ErrorLogConsumer<>(1);
   public static final ErrorLogConsumer TERTIARY = new ErrorLogConsumer<>(2);
   private final int kind;

   public ErrorLogConsumer(int kind) {
      this.kind = kind;
   }

   @Override
   public final void d(Object error) {
      switch(this.kind) {
      case 0:
         l1.a.b.b((Throwable)error);
         return;
      case 1:
         l1.a.b.b((Throwable)error);
         return;
      case 2:
         l1.a.b.b((Throwable)error);
         return;
      default:
         throw null;
      }
   }
}
