/*
 * Turns one CompositeTest proto into a deferred Completable that runs a SyncJob. apply unpacks the
 * proto's single Test message and its eleven repeated lists, then hands them, along with this
 * mapper, to SyncJob. Nothing is written until the returned Completable is subscribed.
 */
package app.sync;

import dev.talladex.testsuite.core.proto.TestSuiteProto;

import java.util.List;
import io.reactivex.internal.operators.completable.CompletableFromAction;

// Composite test transformer.
public final class CompositeTestMapper<T, R> implements io.reactivex.functions.Function {
  public final TestSyncRepository owner;
  public final long testId;

  public CompositeTestMapper(TestSyncRepository owner, long testId)
  {
    this.owner = owner;
    this.testId = testId;
  }

  // Maps a composite test proto to its sync job.
  @Override
  public Object apply(Object o) {
    // The cast throws ClassCastException if the upstream emits anything other than a
    // CompositeTest.
    TestSuiteProto.CompositeTest compositeTestProto = (TestSuiteProto.CompositeTest) o;

    // Extracts proto values.
    List<TestSuiteProto.MediaType> mediaTypesProto = compositeTestProto.getMediaTypesList();
    List<TestSuiteProto.ContentType> contentTypesProto = compositeTestProto.getContentTypesList();
    // getTest returns one message, not a list; protobuf returns the default instance when the
    // field is unset.
    TestSuiteProto.Test testProto = compositeTestProto.getTest();
    List<TestSuiteProto.Dimension> dimensionsProto = compositeTestProto.getDimensionsList();
    List<TestSuiteProto.Group> groupsProto = compositeTestProto.getGroupsList();
    List<TestSuiteProto.Content> contentsProto = compositeTestProto.getContentsList();
    List<TestSuiteProto.Question> questionsProto = compositeTestProto.getQuestionsList();
    List<TestSuiteProto.ManyGroupHasManyQuestion> questionHasGroupsProto = compositeTestProto.getManyGroupHasManyQuestionsList();
    List<TestSuiteProto.Answer> answersProto = compositeTestProto.getAnswersList();
    List<TestSuiteProto.Text> textsProto = compositeTestProto.getTextsList();
    List<TestSuiteProto.MediaContainer> mediaContainersProto = compositeTestProto.getMediaContainersList();
    List<TestSuiteProto.Media> mediaProto = compositeTestProto.getMediaList();

    // Wraps the sync job.
    SyncJob syncJob = new SyncJob(this, mediaTypesProto, contentTypesProto, testProto, dimensionsProto,
        groupsProto, contentsProto, questionsProto, questionHasGroupsProto, answersProto, textsProto,
        mediaContainersProto, mediaProto);

    // CompletableFromAction runs SyncJob once per subscription, and an exception thrown by the job
    // is delivered as onError.
    return new CompletableFromAction(syncJob);
  }
}
