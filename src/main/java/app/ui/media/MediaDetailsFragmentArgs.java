/*
 * Holds the media details screen's required long media id. It is read from a Bundle and fails with
 * IllegalArgumentException when the key is absent.
 */
package app.ui.media;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class MediaDetailsFragmentArgs implements NavArgs {
  public final long mediaId;

  public MediaDetailsFragmentArgs(long mediaId) {
    this.mediaId = mediaId;
  }

  public static final MediaDetailsFragmentArgs fromBundle(Bundle bundle) {
    bundle.setClassLoader(MediaDetailsFragmentArgs.class.getClassLoader());
    long __mediaId;
    if (bundle.containsKey("mediaId")) {
      __mediaId = bundle.getLong("mediaId");
    } else {
      throw new IllegalArgumentException("Required argument \"mediaId\" is missing and does not have an android:defaultValue");
    }
    return new MediaDetailsFragmentArgs(__mediaId);
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MediaDetailsFragmentArgs that = (MediaDetailsFragmentArgs) object;
    if (mediaId != that.mediaId) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the 64-bit id into 32 bits by XORing its high and low halves. For example, an id of
    // 2^32 + 5 has high half 1 and low half 5, giving 1 ^ 5 = 4.
    return (int) (mediaId ^ (mediaId >>> 32));
  }

  @Override
  public String toString() {
    return "MediaDetailsFragmentArgs("
        + "mediaId=" + mediaId
        + ")";
  }
}
