package app.sync;

import app.config.DimensionConfig;
import app.db.entity.FullQuestion;

import d1.r.c.j;

public final class QuestionLoader<T, R> implements b1.b.t.d {
    public final QuestionRepository repository;
    public final DimensionConfig dimensionConfig;

    public QuestionLoader(QuestionRepository questionRepository, DimensionConfig dimensionConfig) {
        this.repository = questionRepository;
        this.dimensionConfig = dimensionConfig;
    }

    @Override
    public Object a(Object o) {
        FullQuestion fullQuestion = (FullQuestion) o;
        j.f(fullQuestion, "question");
        // Wraps the question and maps it with QuestionMapper, which reads this loader's repository
        // and dimension config.
        return new b1.b.u.e.f.t<>(fullQuestion).d(new QuestionMapper<>(this));
    }
}
