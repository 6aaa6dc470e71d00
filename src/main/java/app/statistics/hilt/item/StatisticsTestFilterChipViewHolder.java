/*
 * Holds the chip of one filter-chip row and fills it from a StatisticsTestFilterChipItem. The
 * constructor finds the chip by id, failing at once with the resource name when the layout lacks
 * it, and wraps the root and chip in a ChipBinding. bindView decodes the test's title bytes as
 * UTF-8 into the chip text and sets the checked state from isFeatured(). The public chip field is
 * the view that StatisticsFilterClickListener hands to FastAdapter for clicks.
 */
package app.statistics.hilt.item;

import app.ui.binding.ChipBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;

import kotlin.jvm.internal.Intrinsics;

import dev.talladex.trafficcoderu.R;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.List;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

public final class StatisticsTestFilterChipViewHolder extends FastAdapter.ViewHolder {

	public final ChipBinding binding;

	public final Chip chip;

	public StatisticsTestFilterChipViewHolder(final View itemView) {
		super(itemView);

		Intrinsics.checkNotNullParameter(itemView, "itemView");

		// itemView has to be the root ConstraintLayout of the chip layout, because the binding
		// below casts it.
		Chip chipView = (Chip) itemView.findViewById(R.id.statisticsTestFilterChip);
		if (chipView == null) {
			String resourceName = itemView.getResources().getResourceName(R.id.statisticsTestFilterChip);
			// The message carries the missing id's resource name, so a layout without the chip
			// fails here instead of with a bare null later.
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		final ChipBinding viewBinding = new ChipBinding((ConstraintLayout) itemView, chipView);

		Intrinsics.checkNotNullExpressionValue(viewBinding, "LayoutItemStatsTestFilte\u2026hipBinding.bind(itemView)");
		this.binding = viewBinding;

		final Chip chip = binding.statisticsTestFilterChip;

		Intrinsics.checkNotNullExpressionValue(chip, "binding.statisticsTestFilterChip");
		this.chip = chip;
	}

	@Override public void bindView(IItem item, List payloads) {
		StatisticsTestFilterChipItem chipItem = (StatisticsTestFilterChipItem) item;

		Intrinsics.checkNotNullParameter(chipItem, "item");
		Intrinsics.checkNotNullParameter(payloads, "payloads");

		// The title is stored as plain UTF-8 text
		byte[] titleBytes = chipItem.test.title;
		// A null title throws here.
		ByteArrayInputStream byteStream = new ByteArrayInputStream(titleBytes);
		Charset charset = kotlin.text.Charsets.UTF_8;
		InputStreamReader streamReader = new InputStreamReader(byteStream, charset);
		BufferedReader reader;
		// InputStreamReader is not a BufferedReader subclass, so the else branch runs and wraps it
		// with an 8192-char buffer.
		if ((Object) streamReader instanceof BufferedReader) {
			reader = (BufferedReader) (Object) streamReader;
		} else {
			reader = new BufferedReader(streamReader, 8192);
		}

		String title;
		try {
			// On failure the reader goes to closeFinally with the thrown error, then the error is
			// rethrown; on success it goes there with null.
			title = kotlin.io.TextStreamsKt.readText(reader);
		} catch (Throwable e) {
			try {
				throw e;
			} finally {
				kotlin.io.CloseableKt.closeFinally(reader, e);
			}
		}
		// Reached only when readText succeeded; the reader is closed with no pending error.
		kotlin.io.CloseableKt.closeFinally(reader, null);
		this.chip.setText(title);
		// The checked state is set from the data on each bind, so a recycled chip does not keep
		// the previous item's state.
		this.chip.setChecked(chipItem.test.isFeatured());
	}

	@Override public void unbindView(IItem item) {
		// Nothing is released on unbind; the cast fails if FastAdapter passes an item of another
		// type.
		Intrinsics.checkNotNullParameter((StatisticsTestFilterChipItem) item, "item");
	}

}
