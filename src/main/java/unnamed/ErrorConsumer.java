/*
 * Turns errors from RxJava subscriptions into UI state for one of several view models, with kind
 * choosing both the target's class and what receives the error. Most branches log the Throwable
 * with Timber.e and set an ERROR Resource through a getter on the target, using the exception
 * message or a fallback text. Kinds 7 and 8 instead post a ViewError, kind 11 hands off to
 * TestViewModel.failTest, and kind 12 forwards the error to the test's actionSubject. The target
 * is cast on each call, so a kind paired with the wrong class fails with a ClassCastException only
 * when an error arrives.
 */
package unnamed;

import android.content.Context;

import app.core.resource.Resource;
import app.core.resource.ResourceStatus;
import app.core.resource.ResourceViewModel;

import dev.talladex.testsuite.vm.group.GroupsViewModel;
import dev.talladex.testsuite.vm.media.MediaDetailsViewModel;
import dev.talladex.testsuite.vm.stats.StatisticsViewModel;
import dev.talladex.testsuite.vm.test.QuestionViewModel;
import dev.talladex.testsuite.vm.test.TestOptionsViewModel;
import dev.talladex.testsuite.vm.test.TestViewModel;
import dev.talladex.testsuite.vm.test.TestsViewModel;
import dev.talladex.trafficcoderu.R;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

/**
 * Error handlers for the view models' subscriptions; {@code kind} selects the target state.
 */
public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer<T> {
  /**
   * Selects the branch of accept, and each value fixes the type target must have. Values outside 0..13
   * make accept throw.
   */
  public final int kind;
  /**
   * Held as Object and cast in each branch to the view model whose state the error is written to.
   */
  public final Object target;

  public ErrorConsumer(
      final int kind,
      final Object target
  ) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void accept(final Object object) {
    // Every Resource built below takes this status first, two nulls in the middle and the display
    // text last.
    final ResourceStatus error = ResourceStatus.ERROR;
    switch (this.kind) {
      case 0: {
        final Throwable it = (Throwable) object;
        final GroupsViewModel viewModel = (GroupsViewModel) this.target;
        String message = it.getMessage();
        // getMessage can return null, for example for a RuntimeException built without a message,
        // so a fixed fallback text keeps the Resource's message non-null.
        if (message == null) {
          message = "Unknown error";
        }
        viewModel.getDimension().setValue(new Resource<>(error, null, null, message));
        timber.log.Timber.e(it);
        return;
      }
      case 1: {
        final Throwable it = (Throwable) object;
        timber.log.Timber.e(it);
        final GroupsViewModel viewModel = (GroupsViewModel) this.target;
        String message = it.getMessage();
        if (message == null) {
          message = "Unknown error";
        }
        viewModel.getGroups().setValue(new Resource<>(error, null, null, message));
        return;
      }
      case 2: {
        final Throwable it = (Throwable) object;
        timber.log.Timber.e(it);
        final MediaDetailsViewModel viewModel = (MediaDetailsViewModel) this.target;
        // This branch ignores the exception's message and always shows a localized detailed
        // generic error from string resources.
        final String genericError = viewModel.getStringById(R.string.title_error_generic_detailed);
        viewModel.getMedia().setValue(new Resource<>(error, null, null, genericError));
        return;
      }
      case 3: {
        final Throwable it = (Throwable) object;
        final StatisticsViewModel viewModel = (StatisticsViewModel) this.target;
        String message = it.getMessage();
        if (message == null) {
          message = "Unknown error";
        }
        viewModel.getDayStatsState().setValue(new Resource<>(error, null, null, message));
        timber.log.Timber.e(it);
        return;
      }
      case 4: {
        final Throwable it = (Throwable) object;
        final StatisticsViewModel viewModel = (StatisticsViewModel) this.target;
        String message = it.getMessage();
        if (message == null) {
          message = "Unknown error";
        }
        viewModel.getAnswerTotalsState().setValue(new Resource<>(error, null, null, message));
        timber.log.Timber.e(it);
        return;
      }
      case 5: {
        final Throwable it = (Throwable) object;
        final StatisticsViewModel viewModel = (StatisticsViewModel) this.target;
        String message = it.getMessage();
        if (message == null) {
          // Kind 5 uses its own fallback text, distinct from the "Unknown error" of the other
          // branches.
          message = "Unknown tests fetch error";
        }
        viewModel.getTestSummariesState().setValue(new Resource<>(error, null, null, message));
        timber.log.Timber.e(it);
        return;
      }
      case 6: {
        final Throwable it = (Throwable) object;
        final QuestionViewModel viewModel = (QuestionViewModel) this.target;
        String message = it.getMessage();
        if (message == null) {
          message = "Unknown error";
        }
        viewModel.getQuestionState().setValue(new Resource<>(error, null, null, message));
        timber.log.Timber.e(it);
        return;
      }
      case 7: {
        final Throwable it = (Throwable) object;
        timber.log.Timber.e(it);
        // Only UnknownHostException, which is raised when a host name cannot be resolved, selects
        // the reporting-error text. Every other throwable gets the short generic text.
        if (it instanceof UnknownHostException) {
          final QuestionViewModel viewModel = (QuestionViewModel) this.target;
          viewModel.postError(new ResourceViewModel.ViewError(viewModel.getStringById(R.string.title_error_reporting)));
          return;
        }
        final QuestionViewModel viewModel = (QuestionViewModel) this.target;
        viewModel.postError(new ResourceViewModel.ViewError(viewModel.getStringById(R.string.title_error_generic_short)));
        return;
      }
      // Kind 8 repeats kind 7 step for step, so both kinds post the same errors.
      case 8: {
        final Throwable it = (Throwable) object;
        timber.log.Timber.e(it);
        if (it instanceof UnknownHostException) {
          final QuestionViewModel viewModel = (QuestionViewModel) this.target;
          viewModel.postError(new ResourceViewModel.ViewError(viewModel.getStringById(R.string.title_error_reporting)));
          return;
        }
        final QuestionViewModel viewModel = (QuestionViewModel) this.target;
        viewModel.postError(new ResourceViewModel.ViewError(viewModel.getStringById(R.string.title_error_generic_short)));
        return;
      }
      case 9: {
        final Throwable it = (Throwable) object;
        final TestOptionsViewModel viewModel = (TestOptionsViewModel) this.target;
        String message = it.getMessage();
        if (message == null) {
          message = "Unknown error";
        }
        viewModel.getDimensionsState().setValue(new Resource<>(error, null, null, message));
        timber.log.Timber.e(it);
        return;
      }
      case 10: {
        final Throwable it = (Throwable) object;
        final TestOptionsViewModel viewModel = (TestOptionsViewModel) this.target;
        String message = it.getMessage();
        if (message == null) {
          message = "Unknown error";
        }
        viewModel.getModeOptionsState().setValue(new Resource<>(error, null, null, message));
        timber.log.Timber.e(it);
        return;
      }
      case 11: {
        final Throwable it = (Throwable) object;
        timber.log.Timber.e(it);
        // The throwable is only logged here; failTest receives the view model alone, not the
        // error.
        TestViewModel.failTest((TestViewModel) this.target);
        return;
      }
      case 12: {
        final Throwable it = (Throwable) object;
        ((TestViewModel) this.target).actionSubject.onError(it);
        return;
      }
      case 13: {
        final Throwable it = (Throwable) object;
        timber.log.Timber.e(it);
        // The application Context resolves the localized strings chosen below.
        final Context application = ((TestsViewModel) this.target).getApplication();
        String message;
        // Connectivity failures are checked first, then retrofit2.HttpException and SSL errors as service
        // errors, and anything else is generic. SocketTimeoutException does not extend
        // SocketException, so it needs its own check.
        if (!(it instanceof UnknownHostException) && !(it instanceof SocketException) && !(it instanceof SocketTimeoutException)) {
          if (!(it instanceof retrofit2.HttpException) && !(it instanceof SSLException)) {
            message = application.getString(R.string.title_error_generic_short);
          } else {
            message = application.getString(R.string.title_error_service);
          }
        } else {
          // For example, a read timeout raises SocketTimeoutException and lands here, so it shows
          // the connectivity text rather than the service text.
          message = application.getString(R.string.title_error_connectivity);
        }
        ((TestsViewModel) this.target).getTestsState().setValue(new Resource<>(error, null, null, message));
        return;
      }
      default: {
        throw null;
      }
    }
  }
}
