package y0.f.c.b0.l;

import android.content.Context;

import androidx.room.Room;

import app.db.BankAssetLoader;

import dev.talladex.testsuite.db.TestSuiteRoomDatabase;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/**
 * The app's own helpers and DI provide methods, called under this name across the app.
 */
public final class n {
    private n() {
    }

    /** Text column (BLOB) to String. */
    public static String O(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** String to the BLOB form of a text column, e.g. to match dimension.tag. */
    public static byte[] q(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** The Room database, filled from the bundled bank on its first open. */
    public static TestSuiteRoomDatabase g0(Context context) {
        Callable<InputStream> bank = new BankAssetLoader<>(null, context);
        return Room.databaseBuilder(context, TestSuiteRoomDatabase.class, "testsuite.db")
                .createFromInputStream(bank)
                .build();
    }
}
