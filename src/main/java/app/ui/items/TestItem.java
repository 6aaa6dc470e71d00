package app.ui.items;

import app.checkpoint.TestProgress;
import app.domain.Test;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import d1.r.c.j;

import dev.talladex.trafficcoderu.R;

/**
 * List row for one test plus its optional saved progress; equality, hashing and toString use only
 * these two fields.
 */
public final class TestItem extends y0.h.a.t.a<TestViewHolder> {
    public final Test test;
    public final TestProgress testProgress;

    public TestItem(Test test, TestProgress testProgress) {
        j.f(test, "test");
        this.test = test;
        this.testProgress = testProgress;
        // base item identifier and state flag
        this.a_3 = this.test.id;
        // True only when there is no progress and the test has a version. Null progress with a
        // version set gives true; any progress gives false.
        this.b = this.testProgress == null && this.test.version != null;
    }

    @Override
    public int b() {
        return R.layout.layout_item_test;
    }

    @Override
    public RecyclerView.ViewHolder c(View view) {
        j.f(view, "v");
        return new TestViewHolder(view);
    }

    @Override
    public int getType() {
        return R.id.homeItemId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TestItem)) {
            return false;
        }
        TestItem testItem = (TestItem) obj;
        // Depends on the same two fields that hashCode mixes, so the two stay consistent.
        if (!j.b(this.test, testItem.test) || !j.b(this.testProgress, testItem.testProgress)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Test test = this.test;
        int i = 0;
        // Uses the usual 31 multiplier and counts null as 0. Test hash 2 with progress hash 5
        // gives 2*31+5 = 67.
        int hashCode = (test != null ? test.hashCode() : 0) * 31;
        TestProgress testProgress = this.testProgress;
        if (testProgress != null) {
            i = testProgress.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = y0.b.a.a.a.p("TestItem(test=");
        sb.append(this.test);
        sb.append(", testProgress=");
        sb.append(this.testProgress);
        sb.append(")");
        return sb.toString();
    }
}
