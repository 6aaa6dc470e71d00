/*
 * Each kind from 0 to 14 selects one branch of run, and the public constants are one instance per
 * kind. Kinds 12 and 14 add the current thread's name to the message, and kind 13 does nothing.
 * Any other kind throws a NullPointerException because the default branch throws null. An instance
 * holds no state beyond its kind, so one constant can be shared by any number of subscriptions.
 */
package unnamed;

import timber.log.Timber;

/**
 * Completion actions that only pass a fixed message to Timber.d. Each constant is bound to one
 * kind, and run has no other effect.
 */
public final class DeletionLogger implements io.reactivex.functions.Action {

  public static final DeletionLogger TEXT_DELETED = new DeletionLogger(0);

  public static final DeletionLogger DAY_TEST_STATS_DELETED = new DeletionLogger(1);

  public static final DeletionLogger TEST_DELETED = new DeletionLogger(2);

  public static final DeletionLogger VERSION_CLEARED = new DeletionLogger(3);

  public static final DeletionLogger MEDIA_DELETED = new DeletionLogger(4);

  public static final DeletionLogger MEDIA_CONTAINER_DELETED = new DeletionLogger(5);

  public static final DeletionLogger CONTENT_DELETED = new DeletionLogger(6);

  public static final DeletionLogger ANSWER_DELETED = new DeletionLogger(7);

  public static final DeletionLogger QUESTION_DELETED = new DeletionLogger(8);

  public static final DeletionLogger MANY_GROUP_HAS_MANY_QUESTION_DELETED = new DeletionLogger(9);

  public static final DeletionLogger DIMENSION_DELETED = new DeletionLogger(10);

  public static final DeletionLogger GROUP_DELETED = new DeletionLogger(11);

  public static final DeletionLogger REPORT_PROBLEM_COMPLETE = new DeletionLogger(12);

  /**
   * Kind 13 reaches an empty branch, so running this constant has no effect at all.
   */
  public static final DeletionLogger NO_OP = new DeletionLogger(13);

  public static final DeletionLogger SYNC_TEST_COMPLETE = new DeletionLogger(14);

  /**
   * Fixed at construction. The constructor accepts any int, so a value outside 0..14 fails only
   * later, when run is called.
   */
  public final int kind;

  public DeletionLogger(final int kind) {
    this.kind = kind;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0: {
        Timber.d("Text deleted");
        break;
      }

      case 1: {
        Timber.d("DayTestStats deleted");
        break;
      }

      case 2: {
        Timber.d("Test deleted");
        break;
      }

      case 3: {
        Timber.d("Version cleared");
        break;
      }

      case 4: {
        Timber.d("Media deleted");
        break;
      }

      case 5: {
        Timber.d("MediaContainer deleted");
        break;
      }

      case 6: {
        Timber.d("Content deleted");
        break;
      }

      case 7: {
        Timber.d("Answer deleted");
        break;
      }

      case 8: {
        Timber.d("Question deleted");
        break;
      }

      case 9: {
        Timber.d("ManyGroupHasManyQuestion deleted");
        break;
      }

      case 10: {
        Timber.d("Dimension deleted");
        break;
      }

      case 11: {
        Timber.d("Group deleted");
        break;
      }

      case 12: {
        {
          // The thread is read when the action runs, so the log shows which thread delivered
          // completion; for example, delivery on the Android main thread logs "reportProblem
          // onComplete, thread main".
          final Thread currentThread = Thread.currentThread();
          Timber.d("reportProblem onComplete, thread " + currentThread.getName());
        }
        break;
      }

      case 13: {
        break;
      }

      case 14: {
        {
          final Thread currentThread2 = Thread.currentThread();
          Timber.d("syncTest onComplete, thread " + currentThread2.getName());
        }
        break;
      }

      default: {
        // throw null raises a NullPointerException, which is how an unknown kind surfaces when the
        // action runs.
        throw null;
      }
    }
  }
}
