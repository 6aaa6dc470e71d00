/*
 * Returns the argument Bundle of an Android owner: the Intent extras of an Activity for kind 0,
 * and the Fragment arguments for kinds 1 and 2, which run identical code. None of the branches
 * returns null. Each throws IllegalStateException naming the owner instead, so a caller gets a
 * usable Bundle or an exception.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class BundleProvider extends d1.r.c.k implements d1.r.b.a<Bundle> {
    public final Object owner;

    /**
     * The owner must be an Activity for kind 0 and a Fragment for kinds 1 and 2, or the cast in
     * a() fails.
     */
    public BundleProvider(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Bundle a() {
        switch (kind) {
            case 0:
                Intent intent = ((Activity) owner).getIntent();
                if (intent != null) {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        return extras;
                    }
                    // The message for an Intent without extras is kept separate from the one for a
                    // missing Intent, so it shows which of the two was absent.
                    throw new IllegalStateException("Activity " + ((Activity) owner) + " has null extras in " + intent);
                }
                throw new IllegalStateException("Activity " + ((Activity) owner) + " has a null Intent");

            case 1:
                Bundle arguments = ((Fragment) owner).getArguments();
                if (arguments != null) {
                    return arguments;
                }
                throw new IllegalStateException("Fragment " + ((Fragment) owner) + " has null arguments");

            // Any other kind throws NullPointerException.
            default:
                throw null;
            case 2:
                Bundle arguments2 = ((Fragment) owner).getArguments();
                if (arguments2 != null) {
                    return arguments2;
                }
                throw new IllegalStateException("Fragment " + ((Fragment) owner) + " has null arguments");
        }
    }
    public final int kind;
}
