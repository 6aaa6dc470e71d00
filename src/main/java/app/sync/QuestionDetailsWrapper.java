package app.sync;

import app.domain.Question;

import d1.r.c.j;

public final class QuestionDetailsWrapper<T, R> implements b1.b.t.d {
    public static final QuestionDetailsWrapper INSTANCE = new QuestionDetailsWrapper<>();

    @Override
    public Object a(Object o) {
        // Wraps the question unchanged in d1.h.
        Question question = (Question) o;
        j.f(question, "it");
        return new d1.h<>(question);
    }
}
