/*
 * Loads the question ids for a test from the "papers" dimension. It looks the dimension up by tag,
 * and then RandomQuestionLoader picks one random group of that dimension for the configured test.
 * The result stays a Result-wrapped list, so a failed lookup reaches the caller as a failure
 * value.
 */
package app.checkpoint;

import app.config.QuestionSource;
import dev.talladex.testsuite.domain.args.TestConfig;

import java.util.List;

final public class PapersLoader extends kotlin.jvm.internal.Lambda<io.reactivex.Single<kotlin.Result<? extends List<? extends Long>>>>
        implements kotlin.jvm.functions.Function2<QuestionSource, TestConfig, io.reactivex.Single<kotlin.Result<? extends List<? extends Long>>>> {
    public final TestModeFactory hub;

    @Override
    public io.reactivex.Single invoke(QuestionSource questionRepository, TestConfig testConfig) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(questionRepository, "questionRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(testConfig, "testConfig");
        // The tag is converted with AppHelpers.textToBytes, the same way AnswerValidator converts
        // "topics" for its group lookup.
        io.reactivex.Single single = this.hub.dimensionRepository.findByTag(y0.f.c.b0.l.AppHelpers.textToBytes("papers")).flatMap(new RandomQuestionLoader<>(questionRepository, testConfig));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(single, "dimensionRepository\n    \u2026          )\n            }");
        return single;
    }

    public PapersLoader(final TestModeFactory hub) {
        // Arity 2 matches the two parameters of invoke.
        super(2);
        this.hub = hub;
    }
}
