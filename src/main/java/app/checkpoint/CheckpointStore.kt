/*
 * Stores a single test snapshot as a serialized Java object in the app-private file named
 * checkpoint, with writes done through AtomicFile. load, loadIfMatching, save and clear are
 * synchronized on the store instance, so these calls do not overlap. readSnapshot and
 * clearSnapshot only delegate to them.
 */
package app.checkpoint

import android.content.Context
import app.snapshot.TestSnapshotDto
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class CheckpointStore(val context: Context) {

    @Synchronized
    fun load(): TestSnapshotDto? {
        // A missing file returns null without reading. Errors while opening, deserializing or
        // casting are logged and also return null.
        if (!context.getFileStreamPath("checkpoint").exists()) return null
        return try {
            val atomicFile = checkpointFile()
            ObjectInputStream(atomicFile.openRead()).use {
                it.readObject() as TestSnapshotDto
            }
        } catch (e: Exception) {
            timber.log.Timber.e(e)
            null
        }
    }

    @Synchronized
    fun loadIfMatching(testId: Long, testVersion: Int, testModeId: Long): TestSnapshotDto? {
        // A snapshot for a different test, version or mode counts as absent but stays on disk.
        return load()?.takeUnless {
            it.testModeId != testModeId || it.testId != testId || it.testVersion != testVersion
        }
    }

    @Synchronized
    fun save(testSnapshotDto: TestSnapshotDto) {
        val atomicFile = checkpointFile()
        var stream: FileOutputStream? = null
        var objectStream: ObjectOutputStream? = null
        try {
            stream = atomicFile.startWrite()
            objectStream = ObjectOutputStream(stream)
            objectStream.writeObject(testSnapshotDto)
        } catch (e: Exception) {
            atomicFile.failWrite(stream)
            timber.log.Timber.e(e)
        } finally {
            atomicFile.finishWrite(stream)
            objectStream?.close()
        }
    }

    @Synchronized
    fun clear() {
        val atomicFile = checkpointFile()

        atomicFile.delete()
    }

    fun readSnapshot(): TestSnapshotDto? = load()

    fun clearSnapshot() = clear()

    /**
     * Each call wraps the same path in a new AtomicFile, so locking comes only from the store
     * instance.
     */
    fun checkpointFile() = androidx.core.util.AtomicFile(context.getFileStreamPath("checkpoint"))

}
