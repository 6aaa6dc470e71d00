/*
 * Immutable value pairing a hash string with a boolean check result; two signals are equal only
 * when both fields match.
 */
package app.sync;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class MediaSyncSignal {

  @NonNull
  public final String hash;
  public final boolean checkResult;

  public MediaSyncSignal(@NonNull String hash, boolean checkResult) {
    this.hash = hash;
    this.checkResult = checkResult;
  }

  @Override
  public boolean equals(Object obj) {
    return this == obj || (
      obj instanceof MediaSyncSignal
        && Objects.equals(this.hash, ((MediaSyncSignal) obj).hash)
        && this.checkResult == ((MediaSyncSignal) obj).checkResult
    );
  }

  @Override
  public int hashCode() {
    // Combines both fields: a hash h with checkResult true gives h.hashCode() * 31 + 1, and the
    // null branch makes the hash part 0.
    return (this.hash != null
        ? this.hash.hashCode()
        : 0)
      * 31
      + (this.checkResult
        ? 1
        : 0);
  }

  @NonNull
  @Override
  public String toString() {
    return "MediaSyncSignal(hash=" + this.hash + ", checkResult=" + this.checkResult + ')';
  }
}
