/*
 * Wraps one Test and its optional TestProgress as a FastAdapter list item that inflates
 * layout_item_test into a TestViewHolder. The test's id becomes the item identifier, and the item
 * is enabled only while no progress exists and the test has a version. Equality and hashing cover
 * both fields, so two items holding equal tests and equal progress compare equal.
 */
package app.ui.items;

import app.checkpoint.TestProgress;
import app.domain.Test;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import dev.talladex.trafficcoderu.R;

public final class TestItem extends com.mikepenz.fastadapter.items.AbstractItem<TestViewHolder> {
    public final Test test;
    public final TestProgress testProgress;

    public TestItem(Test test, TestProgress testProgress) {
        Intrinsics.checkNotNullParameter(test, "test");
        this.test = test;
        this.testProgress = testProgress;
        // base item identifier and state flag
        setIdentifier(this.test.id);
        // Enabled needs both conditions together: a test with a version and null progress gives
        // true, while any non-null progress or a null version gives false.
        setEnabled(this.testProgress == null && this.test.version != null);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_item_test;
    }

    @Override
    public TestViewHolder getViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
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
        if (!Intrinsics.areEqual(this.test, testItem.test) || !Intrinsics.areEqual(this.testProgress, testItem.testProgress)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Test test = this.test;
        int i = 0;
        // The result is 31 times the test hash plus the progress hash, with null counting as 0; a
        // test hash of 2 and a progress hash of 5 give 67.
        int hashCode = (test != null ? test.hashCode() : 0) * 31;
        TestProgress testProgress = this.testProgress;
        if (testProgress != null) {
            i = testProgress.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TestItem(test=");
        sb.append(this.test);
        sb.append(", testProgress=");
        sb.append(this.testProgress);
        sb.append(")");
        return sb.toString();
    }
}
