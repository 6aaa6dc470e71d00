package app.checkpoint;

import android.os.Build;

import app.sync.TestSuiteGateway;
import dev.talladex.testsuite.core.proto.ReportsProto;
import dev.talladex.testsuite.vm.test.QuestionViewModel;

import java.util.List;

/**
 * Builds a CreateReport for the current question and returns the submitReport result.
 */
public final class SubmitReportAction<T, R> implements io.reactivex.functions.Function<T, R> {
    public final QuestionViewModel viewModel;
    public final String $reason;
    public final List $reasonIds;

    @Override
    public Object apply(Object o) {
        String it2 = (String) o;
        QuestionViewModel viewModel = this.viewModel;
        TestSuiteGateway testSuiteGateway = viewModel.reportRepository;
        long longValue = ((Number) viewModel.lazyQuestionId.getValue()).longValue();
        String str = this.$reason;
        List reasonIds = this.$reasonIds;
        // For it2 "abc" this gives "19__1.1.8__abc__" followed by the device's Build.FINGERPRINT.
        String str2 = "19__1.1.8__" + it2 + "__" + Build.FINGERPRINT;
        // All reason ids go into the report unchanged and in list order.
        return testSuiteGateway.testSuiteService.submitReport(longValue, ReportsProto.CreateReport.newBuilder().addAllReasonIds(reasonIds).setFingerprint(str2).setReport(str).build());
    }

    public SubmitReportAction(QuestionViewModel questionViewModel, String str, List reasonIds) {
        this.viewModel = questionViewModel;
        this.$reason = str;
        this.$reasonIds = reasonIds;
    }
}
