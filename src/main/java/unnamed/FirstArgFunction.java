/*
 * The d method casts its first argument to e1.a.n1.t and returns it, ignoring the second. Both
 * constants behave identically, and any other kind throws a NullPointerException.
 */
package unnamed;

/**
 * Returns the first argument unchanged.
 */
public final class FirstArgFunction extends d1.r.c.k implements d1.r.b.p {

  public static final FirstArgFunction FIRST_ARG_A = new FirstArgFunction(0);

  public static final FirstArgFunction FIRST_ARG_B = new FirstArgFunction(1);

  public final int kind;

  public FirstArgFunction(final int kind) {
    super(2);
    this.kind = kind;
  }

  @Override
  public final Object d(final Object p1, final Object p2) {
    switch (this.kind) {
      case 0: {
        final e1.a.n1.t state = (e1.a.n1.t) p1;
        return state;
      }

      case 1: {
        final e1.a.n1.t state = (e1.a.n1.t) p1;
        return state;
      }

      default: {
        throw null;
      }
    }
  }
}
