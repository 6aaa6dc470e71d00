/*
 * When called, opens the bundled asset banks/default as a decompressing stream that the caller
 * reads and must close.
 */
package app.db;

import android.content.Context;

import dev.talladex.testsuite.db.TestSuiteRoomDatabase;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.zip.InflaterInputStream;

public final class BankAssetLoader<V> implements Callable {
  public final Context context;

  public BankAssetLoader(TestSuiteRoomDatabase testSuiteRoomDatabase, Context context) {
    this.context = context;
  }

  @Override
  public Object call() throws IOException {
    InputStream assetInputStream = context.getAssets().open("banks/default");
    // Inflation is lazy, so data not in zlib format fails only when the caller reads.
    return new InflaterInputStream(assetInputStream);
  }
}
