/*
 * FastAdapter list item that wraps one Dimension, inflates layout_item_dimension and hands its
 * view to DimensionViewHolder. Equality and hash depend only on the wrapped dimension.
 */
package app.ui.items;

import android.view.View;

import app.domain.Dimension;

import com.mikepenz.fastadapter.items.AbstractItem;

import dev.talladex.trafficcoderu.R;

import kotlin.jvm.internal.Intrinsics;

public final class DimensionItem extends AbstractItem<DimensionViewHolder> {

    public final Dimension dimension;

    public DimensionItem(Dimension dimension) {
        this.dimension = dimension;
    }

    @Override
    public DimensionViewHolder getViewHolder(View view) {
        return new DimensionViewHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_item_dimension;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DimensionItem)
                if (Intrinsics.areEqual(dimension, ((DimensionItem) other).dimension))
                    return true;
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int getType() {
        return R.id.dimensionItemId;
    }

    @Override
    public int hashCode() {
        Dimension dimension = this.dimension;
        return ((dimension != null) ? (dimension.hashCode()) : (0));
    }

    @Override
    public String toString() {
        return new StringBuilder().append("DimensionItem(dimension=")
            .append(dimension).append(")").toString();
    }
}
