/*
 * A FastAdapter item: the adapter reads its layout and type from it and creates a
 * QuestionViewHolder for each inflated view. All fields are fixed at construction, so showing a
 * changed flag or position takes a new item.
 */
package app.ui.question.item;

import android.view.View;

import app.domain.Question;

import com.mikepenz.fastadapter.items.AbstractItem;

import dev.talladex.testsuite.domain.mode.TestMode;
import dev.talladex.trafficcoderu.R;

/**
 * The question card of a test: the question, its zero-based index among count questions and
 * whether it is flagged; QuestionViewHolder draws it from layout_item_question.
 */
public final class QuestionItem extends AbstractItem<QuestionViewHolder> {
    public final Question question;
    public final TestMode testMode;
    public final int index;
    public final int count;
    public final boolean isFlagged;

    public QuestionItem(Question question, TestMode testMode, int index, int count, boolean isFlagged) {
        this.question = question;
        this.testMode = testMode;
        this.index = index;
        this.count = count;
        this.isFlagged = isFlagged;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_item_question;
    }

    @Override
    public QuestionViewHolder getViewHolder(View view) {
        return new QuestionViewHolder(view);
    }

    @Override
    public int getType() {
        // The adapter uses this id to tell item kinds apart, so all question items share one view
        // type and can reuse each other's holders.
        return R.id.questionItemId;
    }
}
