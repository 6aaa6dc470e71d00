/*
 * Kotlin Function1 over a MaterialDialog whose action is chosen by kind. Kind 0 passes the dialog
 * held in target, with its input text, to a Function2 held in argument. Kind 1 moves an EditText
 * cursor to the end of a text. Kind 2 subscribes an RxJava Completable chain for one test id that
 * sets a DELETING status, runs populateTests, runs DeleteTestAction on the io scheduler, removes
 * the status and then runs syncTests(true).
 */
package unnamed;

import android.widget.EditText;

import app.sync.DeleteTestAction;
import app.sync.TestSyncRepository;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.input.DialogInputExtKt;

import dev.talladex.testsuite.vm.test.TestsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.completable.CompletableAndThenCompletable;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.operators.completable.CompletablePeek;
import io.reactivex.schedulers.Schedulers;

public final class TestsActionLambda extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {
   private final int kind;
   private final Object target;
   private final Object argument;

   public TestsActionLambda(int kind, Object target, Object argument) {
      super(1);
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final Unit invoke(MaterialDialog it) {
      switch(this.kind) {
      case 0: {
         // Hands the dialog and its input text (never null) to the callback.
         Function2 callback = (Function2)this.argument;
         MaterialDialog dialog = (MaterialDialog)this.target;
         Object text = DialogInputExtKt.getInputField(dialog).getText();
         callback.invoke(dialog, text == null ? "" : text);
         return Unit.INSTANCE;
      }
      case 1:
         ((EditText)this.target).setSelection(((CharSequence)this.argument).length());
         return Unit.INSTANCE;
      case 2: {
         // Deletes one test for the tests list: the view model, and the test id that keys both
         // status updates below.
         TestsViewModel model = (TestsViewModel)this.target;
         long testId = (Long)this.argument;
         BusyStatusUpdater markDeleting = new BusyStatusUpdater(1, testId, model);
         // The DELETING status is written on the main thread, and populateTests is subscribed only
         // after that write completes.
         io.reactivex.Completable deleting = (new CompletableFromAction(markDeleting)).subscribeOn(AndroidSchedulers.mainThread());
         Scheduler mainScheduler = AndroidSchedulers.mainThread();
         CompletableObserveOn deletingOnMain = new CompletableObserveOn(deleting, mainScheduler);
         io.reactivex.Completable populate = model.populateTests();
         CompletableAndThenCompletable deleteThenPopulate = new CompletableAndThenCompletable(deletingOnMain, populate);
         TestSyncRepository repository = (TestSyncRepository)model.testRepository;
         DeleteTestAction syncCounters = new DeleteTestAction(repository, testId, true);
         io.reactivex.Completable syncAction = new CompletableFromAction(syncCounters);
         // DeleteTestAction, given true as its third argument, runs on the io scheduler only after
         // populateTests completes, and its completion is observed back on the main thread.
         io.reactivex.Completable syncing = syncAction.subscribeOn(Schedulers.io());
         Scheduler syncScheduler = AndroidSchedulers.mainThread();
         CompletableObserveOn syncingOnMain = new CompletableObserveOn(syncing, syncScheduler);
         CompletableAndThenCompletable populateThenSync = new CompletableAndThenCompletable(deleteThenPopulate, syncingOnMain);
         Scheduler chainScheduler = AndroidSchedulers.mainThread();
         io.reactivex.Completable chain = new CompletableObserveOn(populateThenSync, chainScheduler);
         BusyStatusUpdater clearBusy = new BusyStatusUpdater(2, testId, model);
         io.reactivex.functions.Consumer<Object> noOpConsumer = Functions.emptyConsumer();
         io.reactivex.functions.Action noOpAction = Functions.EMPTY_ACTION;
         // Clears the busy status once the chain terminates.
         io.reactivex.Completable withCleanup = new CompletablePeek(chain, noOpConsumer, noOpConsumer, noOpAction, clearBusy, noOpAction, noOpAction);
         // andThen skips later sources after an error, so syncTests(true) runs only when every
         // earlier step completed.
         io.reactivex.Completable refresh = model.syncTests(true);
         CompletableAndThenCompletable refreshAfter = new CompletableAndThenCompletable(withCleanup, refresh);
         Scheduler refreshScheduler = AndroidSchedulers.mainThread();
         io.reactivex.disposables.Disposable disposable = new CompletableObserveOn(refreshAfter, refreshScheduler).subscribe();
         // Disposing this before the chain ends leaves the DELETING entry in statusCache, since
         // clearBusy does not run on disposal.
         model.addDisposable(disposable);
         return Unit.INSTANCE;
      }
      default:
         throw null;
      }
   }
}
