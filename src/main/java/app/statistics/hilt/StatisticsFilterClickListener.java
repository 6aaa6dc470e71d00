/*
 * Handles taps on a statistics test filter chip by rewriting one stored flag of the tapped test
 * and then reloading the statistics data. onBind lets the click hook attach only to the chip view
 * of matching view holders. onClick reads the test's current isExplicitlyFeaturedForStats value
 * through Room and passes it to ToggleFlagMapper, whose Completable performs the write off the
 * main thread. Only after that write completes are tests and statistics reloaded together, and the
 * resulting subscription is stored in the view model.
 */
package app.statistics.hilt;

import app.db.dao.ExplicitFeaturedFlagQuery;
import app.db.dao.TestDao;
import app.statistics.hilt.item.StatisticsTestFilterChipItem;
import app.statistics.hilt.item.StatisticsTestFilterChipViewHolder;
import app.sync.TestSyncRepository;
import app.sync.ToggleFlagMapper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import dev.talladex.testsuite.ui.statistics.StatisticsFragment;
import dev.talladex.testsuite.vm.stats.StatisticsViewModel;

import java.util.List;
import java.util.Objects;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

public final class StatisticsFilterClickListener extends ClickEventHook<StatisticsTestFilterChipItem> {

	public final StatisticsFragment fragment;

	public StatisticsFilterClickListener(final StatisticsFragment fragment) {
		this.fragment = fragment;
	}

	// Public

	@Override
	public View onBind(RecyclerView.ViewHolder viewHolder) {
		Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

		// Any other holder type gives null, and FastAdapter then attaches no click listener for
		// that row.
		final StatisticsTestFilterChipViewHolder holder = (StatisticsTestFilterChipViewHolder)(viewHolder instanceof StatisticsTestFilterChipViewHolder ? viewHolder : null);
		return holder != null ? holder.chip : null;
	}

	@Override
	public void onClick(View v, int position, FastAdapter<StatisticsTestFilterChipItem> fastAdapter, StatisticsTestFilterChipItem chipItem) {
		Intrinsics.checkNotNullParameter(v, "v");

		Intrinsics.checkNotNullParameter(fastAdapter, "fastAdapter");
		Intrinsics.checkNotNullParameter(chipItem, "item");

		StatisticsViewModel model = fragment.getViewModel();
		// The same test id is bound into the query and given to the mapper, so the value read and
		// the row written belong to one test.
		long testId = chipItem.test.id;
		TestSyncRepository repository = (TestSyncRepository) model.testRepository;
		TestDao testDao = repository.testDao;
		Objects.requireNonNull(testDao);
		// The query declares one argument slot; bindLong fills slot 1 because SQLite arguments are
		// numbered from 1.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT isExplicitlyFeaturedForStats FROM test WHERE id = ?", 1);
		query.bindLong(1, testId);
		// createSingle runs the query as a Single of the stored flag; flatMapCompletable turns
		// that value into the write Completable built by ToggleFlagMapper for this test id.
		io.reactivex.Completable toggle = RxRoom.createSingle(new ExplicitFeaturedFlagQuery(testDao, query)).flatMapCompletable(new ToggleFlagMapper<>(repository, testId));
		Intrinsics.checkNotNullExpressionValue(toggle, "testDao\n      .getExplic\u2026  )\n            }\n      }");
		// The read and the write run on the io scheduler, and what follows them is delivered on
		// the main thread.
		io.reactivex.Completable scheduled = toggle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
		// loadTests() and loadStatistics() are called now, while the click is handled, to build
		// this list.
		List refreshes = CollectionsKt.listOf(new Completable[]{model.loadTests(), model.loadStatistics()});
		// andThen subscribes to the merged reloads only after the toggle completes, so the reload
		// sees the new flag; merge runs both reloads and completes when both have. An error in the
		// toggle means neither reload runs.
		io.reactivex.disposables.Disposable disposable = scheduled.andThen(Completable.merge(refreshes)).subscribe();
		Intrinsics.checkNotNullExpressionValue(disposable, "testRepository\n        .\u2026   )\n        .subscribe()");
		// The disposable is handed to the view model through addDisposable instead of being
		// dropped.
		model.addDisposable(disposable);
	}

}
