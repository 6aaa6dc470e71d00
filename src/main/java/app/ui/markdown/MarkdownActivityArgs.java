/*
 * Holds the markdown activity's single required resource id argument. The id is read from a
 * Bundle, which fails hard when the key is absent, and it alone drives equality, hash and string
 * form.
 */
package app.ui.markdown;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class MarkdownActivityArgs implements NavArgs {
  public final int textResId;

  public MarkdownActivityArgs(int textResId) {
    this.textResId = textResId;
  }

  public static final MarkdownActivityArgs fromBundle(Bundle bundle) {
    bundle.setClassLoader(MarkdownActivityArgs.class.getClassLoader());
    int __textResId;
    // containsKey is checked first because getInt returns 0 for a missing key, which could not be
    // told apart from a real id of 0.
    if (bundle.containsKey("textResId")) {
      __textResId = bundle.getInt("textResId");
    } else {
      throw new IllegalArgumentException("Required argument \"textResId\" is missing and does not have an android:defaultValue");
    }
    return new MarkdownActivityArgs(__textResId);
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MarkdownActivityArgs that = (MarkdownActivityArgs) object;
    if (textResId != that.textResId) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return textResId;
  }

  @Override
  public String toString() {
    return "MarkdownActivityArgs("
        + "textResId=" + textResId
        + ")";
  }
}
