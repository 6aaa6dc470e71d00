package app.statistics.hilt.item;

import app.ui.binding.ChipBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;

import d1.r.c.j;

import dev.talladex.trafficcoderu.R;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.List;
import java.util.zip.InflaterInputStream;

import y0.h.a.d;
import y0.h.a.n;

public final class StatisticsTestFilterChipViewHolder extends d {

	public final ChipBinding binding;

	public final Chip chip;

	public StatisticsTestFilterChipViewHolder(final View itemView) {
		super(itemView);

		j.f(itemView, "itemView");

		Chip chipView = (Chip) itemView.findViewById(R.id.statisticsTestFilterChip);
		if (chipView == null) {
			String resourceName = itemView.getResources().getResourceName(R.id.statisticsTestFilterChip);
			// Fails at construction, naming the missing id, rather than later when the chip is
			// bound.
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		// The item's root view must be a ConstraintLayout, or this cast throws.
		final ChipBinding viewBinding = new ChipBinding((ConstraintLayout) itemView, chipView);

		j.e(viewBinding, "LayoutItemStatsTestFilte\u2026hipBinding.bind(itemView)");
		this.binding = viewBinding;

		final Chip chip = binding.chip;

		j.e(chip, "binding.statisticsTestFilterChip");
		this.chip = chip;
	}

	@Override public void x(n item, List payloads) {
		StatisticsTestFilterChipItem chipItem = (StatisticsTestFilterChipItem) item;

		j.f(chipItem, "item");
		j.f(payloads, "payloads");

		final Chip chip = this.chip;

		// The title is stored deflate-compressed
		byte[] titleBytes = chipItem.test.title;
		// A null title throws here; empty or corrupt bytes make the inflater throw while reading,
		// and the chip text is left as it was.
		ByteArrayInputStream byteStream = new ByteArrayInputStream(titleBytes);
		InflaterInputStream inflaterStream = new InflaterInputStream(byteStream);
		Charset charset = d1.w.a.a;
		InputStreamReader streamReader = new InputStreamReader(inflaterStream, charset);
		BufferedReader reader;
		// An InputStreamReader is never a BufferedReader, so the else branch with its 8192-char
		// buffer always runs.
		if ((Object) streamReader instanceof BufferedReader) {
			reader = (BufferedReader) (Object) streamReader;
		} else {
			reader = new BufferedReader(streamReader, 8192);
		}

		String title;
		try {
			// On failure the reader goes to b1.b.w.a.l with the thrown error, then the error is
			// rethrown; on success it goes there with null.
			title = b1.b.w.a.I(reader);
		} catch (Throwable e) {
			try {
				throw e;
			} finally {
				b1.b.w.a.l(reader, e);
			}
		}
		b1.b.w.a.l(reader, null);
		chip.setText(title);
		// The checked state follows the stored featured flag, not the last tap.
		this.chip.setChecked(chipItem.test.isFeatured());
	}

	/**
	 * Only checks the item; unbinding leaves the chip's text and checked state as they are.
	 */
	@Override public void y(n item) {
		j.f((StatisticsTestFilterChipItem) item, "item");
	}

}
