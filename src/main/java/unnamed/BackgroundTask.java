package unnamed;

import app.sync.CompositeTestMapper;
import app.sync.CounterUpdateTask;
import app.sync.SyncDepth;
import app.sync.SyncJob;
import app.sync.TestSyncRepository;
import app.db.dao.MediaDao;
import app.db.entity.MediaEntity;
import app.db.entity.TestWithStats;
import app.ui.navigation2.NavigationItemViewHolder;

import android.database.Cursor;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;

import com.afollestad.materialdialogs.internal.button.DialogActionButton;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import io.reactivex.internal.observers.BlockingMultiObserver;
import timber.log.Timber;

public final class BackgroundTask implements Runnable {
    public final int variant;
    public final Object target;

    public BackgroundTask(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Shared loop index, used only by the media cleanup in case 2.
        int i = 0;
        switch (this.variant) {
            case 0:
                ((DialogActionButton) this.target).requestFocus();
                return;
            case 1:
                ((DialogActionButton) this.target).requestFocus();
                return;
            case 2:
                // Deletes every plain file in filesDir/media whose name has no media row with the
                // same hash. Directories are skipped. A null listing, for example after an I/O
                // error, leaves everything in place.
                Timber.d("Starting media cleanup...");
                File file = new File(((TestSyncRepository) this.target).context.getFilesDir(), "/media/");
                // Creates the folder if it is missing, so the listing below has a directory to
                // read.
                file.mkdirs();
                File[] listFiles = file.listFiles();
                if (listFiles != null) {
                    int length = listFiles.length;
                    while (i < length) {
                        File mediaFile = listFiles[i];
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mediaFile, "it");
                        if (!mediaFile.isFile()) {
                            int defaultValue = TestSyncRepository.DEFAULT_VALUE;
                        } else {
                            String name = mediaFile.getName();
                            MediaDao mediaDao = ((TestSyncRepository) this.target).mediaDao;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "name");
                            Charset charset = kotlin.text.Charsets.UTF_8;
                            // The name's bytes under this charset are compared byte for byte with
                            // the stored hash blob. A different encoding would match nothing and
                            // delete every file.
                            byte[] bytes = name.getBytes(charset);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
                            Objects.requireNonNull(mediaDao);
                            androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM media WHERE hash = ?", 1);
                            query.bindBlob(1, bytes);
                            mediaDao.database.assertNotSuspendingTransaction();
                            Cursor cursor = androidx.room.util.DBUtil.query(mediaDao.database, query, false, null);
                            MediaEntity media;
                            try {
                                int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                                int createdAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                                int updatedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                                int hashIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hash");
                                int mediaTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "idMediaType");
                                int containerIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "idMediaContainer");
                                // Only the first row is read. No row gives null, which marks the
                                // file for deletion.
                                media = cursor.moveToFirst() ? new MediaEntity(cursor.getLong(idIndex), cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex), cursor.isNull(hashIndex) ? (byte[]) null : cursor.getBlob(hashIndex), cursor.getLong(mediaTypeIndex), cursor.getLong(containerIndex)) : null;
                            } finally {
                                // The cursor is closed and the query released even if reading the
                                // row throws.
                                cursor.close();
                                query.release();
                            }
                            if (media == null) {
                                int defaultValue = TestSyncRepository.DEFAULT_VALUE;
                                mediaFile.delete();
                            } else {
                                int defaultValue = TestSyncRepository.DEFAULT_VALUE;
                            }
                        }
                        i++;
                    }
                    return;
                }
                return;
            case 3:
                int defaultValue = TestSyncRepository.DEFAULT_VALUE;
                CounterUpdateTask counterUpdateTask = (CounterUpdateTask) this.target;
                TestSyncRepository testSyncRepository = counterUpdateTask.repository;
                long timestamp = counterUpdateTask.testId;
                io.reactivex.Single testQuery = testSyncRepository.testDao.findById(timestamp);
                BlockingMultiObserver observer = new BlockingMultiObserver();
                testQuery.subscribe(observer);
                // A test whose stats row has a position syncs with INCLUDE_STATS. Without a
                // position it syncs with COMPLETE.
                TestSyncRepository.buildSyncCompletable(testSyncRepository, timestamp, ((TestWithStats) observer.blockingGet()).latestVersion != null ? SyncDepth.INCLUDE_STATS : SyncDepth.COMPLETE).blockingAwait();
                return;
            case 4:
                CounterUpdateTask counterUpdateTask2 = (CounterUpdateTask) this.target;
                TestSyncRepository.logCounts(counterUpdateTask2.repository, counterUpdateTask2.testId, "post delete");
                return;
            case 5:
                CompositeTestMapper compositeTestMapper = ((SyncJob) this.target).component;
                TestSyncRepository.logCounts(compositeTestMapper.owner, compositeTestMapper.testId, "post sync");
                return;
            case 6:
                ((View) this.target).invalidate();
                ((View) this.target).requestLayout();
                return;
            case 7:
                ((NavigationItemViewHolder) this.target).navigationButton.attachBadge();
                return;
            case 8:
                ((NavigationItemViewHolder) this.target).navigationButton.removeBadge();
                return;
            default:
                throw null;
        }
    }
}
