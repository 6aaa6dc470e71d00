/*
 * Concrete mode factory that TestModeRegistry requires. It rejects null arguments, keeps the
 * context for reading string resources and keeps the dimension repository. It inherits the id
 * counter that the registry draws mode ids from.
 */
package app.checkpoint;

import android.content.Context;

import app.config.QuestionSource;
import app.sync.DimensionRepository;
import app.test.transition.factory.TestModeFactoryBase;

import kotlin.jvm.internal.Intrinsics;

public final class TestModeFactory extends TestModeFactoryBase {
    public final Context context;
    public final DimensionRepository dimensionRepository;

    public TestModeFactory(Context context, QuestionSource questionRepository, DimensionRepository dimensionRepository) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(questionRepository, "questionRepository");
        Intrinsics.checkNotNullParameter(dimensionRepository, "dimensionRepository");
        this.context = context;
        this.dimensionRepository = dimensionRepository;
    }
}
