package unnamed;

import app.sync.CompositeTestMapper;
import app.sync.DeleteTestAction;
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

    public BackgroundTask(int variant, Object target) {
        this.variant = variant;
        this.target = target;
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
                DeleteTestAction counterUpdateTask = (DeleteTestAction) this.target;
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
                DeleteTestAction counterUpdateTask2 = (DeleteTestAction) this.target;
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
            /* Kinds 9 and 10 are library code (a leak fix for HandlerThreads, under shrunk names) that the shrinker
               merged into this class; nothing in the app starts them, so they stay out of the build.
            case 9:
                ((f1.p) this.target).g.e = true;
                return;
            case 10:
                // Posts one task to every started HandlerThread in the process that the target set
                // has not seen yet, then records those thread ids in the set.
                f1.o companion = f1.g0.h;
                Thread currentThread = Thread.currentThread();
                d1.r.c.j.c(currentThread, "Thread.currentThread()");
                ThreadGroup threadGroup = currentThread.getThreadGroup();
                if (threadGroup != null) {
                    // Climbs to the root group so that threads in every group are listed.
                    while (threadGroup.getParent() != null) {
                        threadGroup = threadGroup.getParent();
                        d1.r.c.j.c(threadGroup, "rootGroup.parent");
                    }
                    Thread[] threads = new Thread[threadGroup.activeCount()];
                    Thread[] buffer = threads;
                    // Grow the buffer until every thread fits
                    while (true) {
                        // A full buffer may mean threads were left out, so the buffer size is
                        // doubled and the call repeated. For example, if activeCount is 12 and
                        // enumerate returns 12, it retries with 24. Unused trailing slots stay
                        // null and fail the instanceof test below.
                        if (threadGroup.enumerate(buffer, true) != buffer.length) {
                            break;
                        }
                        buffer = new Thread[buffer.length * 2];
                        threads = buffer;
                    }
                    ArrayList arrayList = new ArrayList();
                    int length2 = threads.length;
                    int index = 0;
                    while (index < length2) {
                        Thread thread = threads[index];
                        HandlerThread handlerThread = thread instanceof HandlerThread ? (HandlerThread) thread : null;
                        if (handlerThread != null) {
                            arrayList.add(handlerThread);
                        }
                        index++;
                    }
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        HandlerThread handlerThread2 = (HandlerThread) it.next();
                        int threadId = handlerThread2.getThreadId();
                        // An id of -1 belongs to a HandlerThread that has not started yet. It is
                        // skipped and not recorded, so it can be picked up on a later run.
                        d1.f entry = (threadId == -1 || ((Set) this.target).contains(threadId)) ? null : new d1.f(Integer.valueOf(threadId), handlerThread2);
                        if (entry != null) {
                            arrayList2.add(entry);
                        }
                    }
                    Set set = (Set) this.target;
                    ArrayList arrayList3 = new ArrayList(b1.b.w.a.m(arrayList2, 10));
                    Iterator it2 = arrayList2.iterator();
                    while (it2.hasNext()) {
                        arrayList3.add((Integer) ((d1.f) it2.next()).e);
                    }
                    // Ids are added before posting, so a thread is not posted to again on a later
                    // run even if its post fails.
                    d1.n.g.a(set, arrayList3);
                    ArrayList arrayList4 = new ArrayList(b1.b.w.a.m(arrayList2, 10));
                    Iterator it3 = arrayList2.iterator();
                    while (it3.hasNext()) {
                        arrayList4.add((HandlerThread) ((d1.f) it3.next()).f);
                    }
                    Iterator it4 = arrayList4.iterator();
                    while (it4.hasNext()) {
                        HandlerThread handlerThread3 = (HandlerThread) it4.next();
                        d1.r.c.o flag = new d1.r.c.o();
                        flag.e = true;
                        Handler handler = new Handler(handlerThread3.getLooper());
                        f1.o companionRef = f1.g0.h;
                        f1.p task = new f1.p(handlerThread3, flag, handler);
                        try {
                            // A failed post to one thread is ignored so the rest still get their
                            // task.
                            handler.post(new f1.n(task));
                        } catch (RuntimeException unused) {
                        }
                    }
                    return;
                } else {
                    throw null;
                }
            */
            default:
                throw null;
        }
    }
}
