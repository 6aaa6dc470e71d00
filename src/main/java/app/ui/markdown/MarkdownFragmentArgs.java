/*
 * Carries the markdown fragment's two required navigation arguments, a resource id and a title. It
 * rebuilds them from a Bundle and rejects a missing key or a null title with
 * IllegalArgumentException. Equality, hash and string form cover both fields.
 */
package app.ui.markdown;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class MarkdownFragmentArgs implements NavArgs {
  public final int textResId;

  public final String title;

  public MarkdownFragmentArgs(int textResId, String title) {
    this.textResId = textResId;
    this.title = title;
  }

  public static final MarkdownFragmentArgs fromBundle(Bundle bundle) {
    bundle.setClassLoader(MarkdownFragmentArgs.class.getClassLoader());
    int __textResId;
    if (bundle.containsKey("textResId")) {
      __textResId = bundle.getInt("textResId");
    } else {
      throw new IllegalArgumentException("Required argument \"textResId\" is missing and does not have an android:defaultValue");
    }
    String __title;
    if (bundle.containsKey("title")) {
      __title = bundle.getString("title");
      // getString returns null both for a stored null and for a value of another type, so either
      // case is rejected here even though the key exists.
      if (__title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    return new MarkdownFragmentArgs(__textResId, __title);
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MarkdownFragmentArgs that = (MarkdownFragmentArgs) object;
    if (textResId != that.textResId) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = textResId;
    // Combines the fields with the usual multiplier of 31: textResId 2 with a title hashing to 5
    // gives 31*2+5 = 67. A null title adds 0, which matches equals treating two null titles as
    // equal.
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MarkdownFragmentArgs("
        + "textResId=" + textResId
        + ", title=" + title
        + ")";
  }
}
