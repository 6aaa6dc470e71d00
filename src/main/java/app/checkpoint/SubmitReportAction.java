/*
 * Maps an installation id to the request that submits a user report about the current question. It
 * reads the question id from the view model's lazy value. It then builds a CreateReport protobuf
 * with the reason ids, a fingerprint and the report text, and returns what the service's
 * submitReport returns.
 */
package app.checkpoint;

import android.os.Build;

import app.sync.TestSuiteGateway;
import dev.talladex.testsuite.core.proto.ReportsProto;
import dev.talladex.testsuite.vm.test.QuestionViewModel;

import java.util.List;

public final class SubmitReportAction<T, R> implements io.reactivex.functions.Function<T, R> {
    public final QuestionViewModel viewModel;
    public final String $reason;
    public final List $reasonIds;

    @Override
    public Object apply(Object o) {
        String installationId = (String) o;
        QuestionViewModel viewModel = this.viewModel;
        TestSuiteGateway testSuiteGateway = viewModel.reportRepository;
        // Reading the lazy value runs its initializer on first use. The cast through Number
        // accepts any numeric boxed type.
        long questionId = ((Number) viewModel.lazyQuestionId.getValue()).longValue();
        String report = this.$reason;
        List reasonIds = this.$reasonIds;
        // For installationId "abc" this gives "19__1.1.8__abc__" followed by the device's
        // Build.FINGERPRINT.
        String fingerprint = "19__1.1.8__" + installationId + "__" + Build.FINGERPRINT;
        return testSuiteGateway.testSuiteService.submitReport(questionId, ReportsProto.CreateReport.newBuilder().addAllReasonIds(reasonIds).setFingerprint(fingerprint).setReport(report).build());
    }

    public SubmitReportAction(QuestionViewModel questionViewModel, String reason, List reasonIds) {
        this.viewModel = questionViewModel;
        this.$reason = reason;
        this.$reasonIds = reasonIds;
    }
}
