package app.statistics.hilt;

import kotlin.jvm.internal.Intrinsics;

import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public final class PieValueFormatter extends ValueFormatter {

	/**
	 * The entry is only checked; the text depends on value alone.
	 */
	@Override public String getPieLabel(float value, PieEntry entry) {
		Intrinsics.checkNotNullParameter(entry, "pieEntry");

		return String.valueOf(kotlin.math.MathKt.roundToInt(value));
	}

}
