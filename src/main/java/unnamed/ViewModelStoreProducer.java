/*
 * Produces a ViewModelStore by calling a stored producer function for a ViewModelStoreOwner and
 * returning that owner's store. All twelve caseIndex values, 0–11, run the same steps and differ
 * only in local variable names. The owner is fetched anew on each invoke, so the store comes from
 * whichever owner the producer returns at that moment.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda implements Function0<ViewModelStore> {
  /**
   * Set at construction and never changed; only values 0–11 are handled.
   */
  public final int caseIndex;

  /**
   * Must be a Function0 whose result is a ViewModelStoreOwner; anything else fails with
   * ClassCastException when invoke runs.
   */
  public final Object ownerProducer;

  @Override
  public final ViewModelStore invoke() {
    switch (caseIndex) {
      case 0:
        // The producer is called first and getViewModelStore is called on its result. A producer
        // that returns null therefore throws NullPointerException here, before the check on the
        // next line.
        ViewModelStore viewModelStore0 = ((ViewModelStoreOwner) ((Function0<?>) ownerProducer).invoke()).getViewModelStore();
        Intrinsics.e(viewModelStore0, "ownerProducer().viewModelStore");

        return viewModelStore0;

      // Cases 1–11 repeat case 0 step for step, so a change to one branch has to be made in all
      // twelve to keep them alike.
      case 1:
        ViewModelStore viewModelStore1 = ((ViewModelStoreOwner) ((Function0<?>) ownerProducer).invoke()).getViewModelStore();
        Intrinsics.e(viewModelStore1, "ownerProducer().viewModelStore");
        return viewModelStore1;

      case 2:
        ViewModelStore viewModelStore2 = ((ViewModelStoreOwner) ((Function0<?>) ownerProducer).invoke()).getViewModelStore();
        Intrinsics.e(viewModelStore2, "ownerProducer().viewModelStore");
        return viewModelStore2;

      case 3:
        ViewModelStore viewModelStore3 = ((ViewModelStoreOwner) ((Function0<?>) ownerProducer).invoke()).getViewModelStore();
        Intrinsics.e(viewModelStore3, "ownerProducer().viewModelStore");
        return viewModelStore3;

      case 4:
        ViewModelStore viewModelStore4 = ((ViewModelStoreOwner) ((Function0<?>) ownerProducer).invoke()).getViewModelStore();
        Intrinsics.e(viewModelStore4, "ownerProducer().viewModelStore");
        return viewModelStore4;

      case 5:
        ViewModelStore viewModelStore5 = ((ViewModelStoreOwner) ((Function0<?>) ownerProducer).invoke()).getViewModelStore();
        Intrinsics.e(viewModelStore5, "ownerProducer().viewModelStore");
        return viewModelStore5;

      case 6:
        ViewModelStore viewModelStore6 = ((ViewModelStoreOwner) ((Function0<?>) ownerProducer).invoke()).getViewModelStore();
        Intrinsics.e(viewModelStore6, "ownerProducer().viewModelStore");
        return viewModelStore6;

      case 7:
        ViewModelStore viewModelStore7 = ((ViewModelStoreOwner) ((Function0<?>) ownerProducer).invoke()).getViewModelStore();
        Intrinsics.e(viewModelStore7, "ownerProducer().viewModelStore");
        return viewModelStore7;

      case 8:
        ViewModelStore viewModelStore8 = ((ViewModelStoreOwner) ((Function0<?>) ownerProducer).invoke()).getViewModelStore();
        Intrinsics.e(viewModelStore8, "ownerProducer().viewModelStore");
        return viewModelStore8;

      case 9:
        ViewModelStore viewModelStore9 = ((ViewModelStoreOwner) ((Function0<?>) ownerProducer).invoke()).getViewModelStore();
        Intrinsics.e(viewModelStore9, "ownerProducer().viewModelStore");
        return viewModelStore9;

      case 10:
        ViewModelStore viewModelStore10 = ((ViewModelStoreOwner) ((Function0<?>) ownerProducer).invoke()).getViewModelStore();
        Intrinsics.e(viewModelStore10, "ownerProducer().viewModelStore");
        return viewModelStore10;

      case 11:
        ViewModelStore viewModelStore11 = ((ViewModelStoreOwner) ((Function0<?>) ownerProducer).invoke()).getViewModelStore();
        Intrinsics.e(viewModelStore11, "ownerProducer().viewModelStore");
        return viewModelStore11;
    }

    // Reached only when caseIndex is outside 0–11, and then throws NullPointerException.
    throw null;
  }

  public ViewModelStoreProducer(int caseIndex, Object ownerProducer) {
    // Arity 0 passed to Lambda matches the Function0 interface that this class implements.
    super(0);

    this.caseIndex = caseIndex;

    this.ownerProducer = ownerProducer;
  }
}
