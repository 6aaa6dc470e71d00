package app.statistics.hilt;

import d1.r.c.j;

import y0.e.b.a.e.s;

public final class PieValueFormatter extends y0.e.b.a.f.d {

	/**
	 * The entry is only checked; the text depends on v alone.
	 */
	@Override public String b(float v, s entry) {
		j.f(entry, "pieEntry");

		return String.valueOf(b1.b.w.a.K(v));
	}

}
