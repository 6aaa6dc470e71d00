package app.statistics.hilt;

import app.db.dao.BooleanListCallable;
import app.db.dao.TestDao;
import app.statistics.hilt.item.StatisticsTestFilterChipItem;
import app.statistics.hilt.item.StatisticsTestFilterChipViewHolder;
import app.sync.TestSyncRepository;
import app.sync.ToggleFlagMapper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b1.b.u.e.a.l;
import b1.b.x.i;

import d1.n.g;
import d1.r.c.j;

import dev.talladex.testsuite.ui.statistics.StatisticsFragment;
import dev.talladex.testsuite.vm.stats.StatisticsViewModel;

import java.util.List;
import java.util.Objects;

import x0.w.v;
import x0.w.x;

import y0.h.a.h;
import y0.h.a.n;

public final class StatisticsFilterClickListener extends y0.h.a.u.a {

	public final StatisticsFragment fragment;

	public StatisticsFilterClickListener(final StatisticsFragment fragment) {
		this.fragment = fragment;
	}

	// Public

	@Override
	public View a(RecyclerView.a0 viewHolder) {
		j.f(viewHolder, "viewHolder");

		// Any holder that is not a chip holder yields null, so only chip views get this listener.
		final StatisticsTestFilterChipViewHolder holder = (StatisticsTestFilterChipViewHolder)(viewHolder instanceof StatisticsTestFilterChipViewHolder ? viewHolder : null);
		return holder != null ? holder.chip : null;
	}

	@Override
	public void c(View v, int position, h fastAdapter, n item) {
		StatisticsTestFilterChipItem chipItem = (StatisticsTestFilterChipItem) item;
		j.f(v, "v");

		j.f(fastAdapter, "fastAdapter");
		j.f(chipItem, "item");

		StatisticsViewModel model = fragment.getViewModel();
		long testId = chipItem.test.id;
		TestSyncRepository repository = (TestSyncRepository) model.testRepository;
		TestDao testDao = repository.testDao;
		Objects.requireNonNull(testDao);
		// One ? placeholder, filled at index 1 with the clicked test's id.
		v query = v.B("SELECT isExplicitlyFeaturedForStats FROM test WHERE id = ?", 1);
		query.s(1, testId);
		// The current flag is read first, then ToggleFlagMapper gets the repository and the same
		// id to act on it.
		b1.b.a toggle = x.a(new BooleanListCallable(testDao, query)).b(new ToggleFlagMapper<>(repository, testId));
		j.e(toggle, "testDao\n      .getExplic\u2026  )\n            }\n      }");
		b1.b.a scheduled = toggle.j(i.c).d(b1.b.q.a.b.a());
		// refreshTests() and refreshStats() are called now, while the click is handled, to build
		// this list.
		List refreshes = g.o(new b1.b.a[]{model.refreshTests(), model.refreshStats()});
		b1.b.r.b disposable = scheduled.a(new l(refreshes)).f();
		j.e(disposable, "testRepository\n        .\u2026   )\n        .subscribe()");
		// The subscription is handed to the view model; this listener keeps no reference to it.
		model.addDisposable(disposable);
	}

}
