package unnamed;

import android.widget.EditText;

import app.sync.CounterUpdateTask;
import app.sync.TestSyncRepository;
import app.ui.items.TestItem;

import dev.talladex.testsuite.ui.test.TestsFragment;
import dev.talladex.testsuite.vm.test.TestsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Behaviour is chosen by kind, and target and argument are cast to a different type for each kind.
 * Both must match the kind passed at construction, or the cast throws ClassCastException.
 */
public final class TestsActionLambda extends Lambda implements Function1<y0.a.a.d, Unit> {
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
   public final Unit invoke(y0.a.a.d it) {
      switch(this.kind) {
      case 0: {
         // Hands the dialog and its input text (never null) to the callback.
         Function2 callback = (Function2)this.argument;
         y0.a.a.d dialog = (y0.a.a.d)this.target;
         Object text = y0.a.a.f.A(dialog).getText();
         callback.invoke(dialog, text == null ? "" : text);
         return Unit.INSTANCE;
      }
      case 1:
         ((EditText)this.target).setSelection(((CharSequence)this.argument).length());
         return Unit.INSTANCE;
      case 2: {
         // The handler's enclosing fragment supplies the view model, and the item's test id keys
         // both status updates below.
         TestsFragment fragment = ((TestsFragment.TestActionHandler)this.target).this$0;
         TestsViewModel model = fragment.getViewModel();
         long testId = ((TestItem)this.argument).test.id;
         // Kind 1 stores a DELETING status for this test id in the view model's status cache, and
         // kind 2 (clearBusy) removes that entry again.
         BusyStatusUpdater markDeleting = new BusyStatusUpdater(1, testId, model);
         b1.b.a deleting = (new b1.b.u.e.a.g(markDeleting)).j(b1.b.q.a.b.a());
         b1.b.l mainScheduler = b1.b.q.a.b.a();
         b1.b.u.e.a.n deletingOnMain = new b1.b.u.e.a.n(deleting, mainScheduler);
         b1.b.a populate = model.populateTests();
         b1.b.u.e.a.c deleteThenPopulate = new b1.b.u.e.a.c(deletingOnMain, populate);
         TestSyncRepository repository = (TestSyncRepository)model.testRepository;
         CounterUpdateTask syncCounters = new CounterUpdateTask(repository, testId, true);
         b1.b.a syncAction = new b1.b.u.e.a.g(syncCounters);
         b1.b.a syncing = syncAction.j(b1.b.x.i.c);
         b1.b.l syncScheduler = b1.b.q.a.b.a();
         b1.b.u.e.a.n syncingOnMain = new b1.b.u.e.a.n(syncing, syncScheduler);
         b1.b.u.e.a.c populateThenSync = new b1.b.u.e.a.c(deleteThenPopulate, syncingOnMain);
         b1.b.l chainScheduler = b1.b.q.a.b.a();
         b1.b.a chain = new b1.b.u.e.a.n(populateThenSync, chainScheduler);
         BusyStatusUpdater clearBusy = new BusyStatusUpdater(2, testId, model);
         b1.b.t.c<Object> noOpConsumer = b1.b.u.b.j.d;
         b1.b.t.a noOpAction = b1.b.u.b.j.c;
         // Clears the busy status once the chain terminates.
         b1.b.a withCleanup = chain.c(noOpConsumer, noOpConsumer, noOpAction, clearBusy, noOpAction, noOpAction);
         b1.b.a refresh = model.refreshTests(true);
         b1.b.u.e.a.c refreshAfter = new b1.b.u.e.a.c(withCleanup, refresh);
         b1.b.l refreshScheduler = b1.b.q.a.b.a();
         b1.b.r.b disposable = new b1.b.u.e.a.n(refreshAfter, refreshScheduler).f();
         model.addDisposable(disposable);
         return Unit.INSTANCE;
      }
      default:
         // Any other kind throws NullPointerException.
         throw null;
      }
   }
}
