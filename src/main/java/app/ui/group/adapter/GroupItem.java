/*
 * Adapts a domain Group into a list item, giving the adapter its layout, view type, stable
 * identifier and view holder. Two items are equal exactly when their groups are equal, so an
 * item's identity follows its data.
 */
package app.ui.group.adapter;

import app.domain.Group;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;

import kotlin.jvm.internal.Intrinsics;

import dev.talladex.trafficcoderu.R;

public final class GroupItem extends AbstractItem<GroupViewHolder> {

    public final Group group;

    public GroupItem(Group group) {
        Intrinsics.checkNotNullParameter(group, "group");
        this.group = group;
        // The identifier is set from the group id at construction and stays fixed for this item.
        setIdentifier(group.id);
    }

    @Override
    public GroupViewHolder getViewHolder(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        return new GroupViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        // The adapter inflates this layout and passes the root view to getViewHolder.
        return R.layout.layout_item_group;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof GroupItem) {
            // Equality goes through the group, so two wrappers of equal groups count as the same
            // item.
            return Intrinsics.areEqual(this.group, ((GroupItem) obj).group);
        }
        return false;
    }

    @Override
    public int getType() {
        // An id resource serves as the view type, so all group items share one holder type.
        return R.id.groupItemId;
    }

    @Override
    public int hashCode() {
        Group group = this.group;
        // The hash comes from the group, matching equals.
        return group != null ? group.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GroupItem(group=");
        sb.append(this.group);
        sb.append(")");
        return sb.toString();
    }
}
