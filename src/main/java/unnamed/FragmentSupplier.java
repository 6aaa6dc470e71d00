/*
 * Hands back a Fragment captured at construction: every variant from 0 to 7 returns the same
 * target cast to Fragment, so callers differ only in the tag they pass.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentSupplier extends d1.r.c.k implements d1.r.b.a<Fragment> {
    public final int variant;
    public final Object target;

    public FragmentSupplier(int i, Object obj) {
        super(0);
        this.variant = i;
        this.target = obj;
    }

    @Override // d1.r.b.a
    public final Object a() {
        // A variant outside 0 to 7 reaches the default branch, where throw null raises
        // NullPointerException; a target that is not a Fragment fails the cast with
        // ClassCastException.
        switch (this.variant) {
            case 0:
                return (Fragment) this.target;
            case 1:
                return (Fragment) this.target;
            case 2:
                return (Fragment) this.target;
            case 3:
                return (Fragment) this.target;
            case 4:
                return (Fragment) this.target;
            case 5:
                return (Fragment) this.target;
            case 6:
                return (Fragment) this.target;
            case 7:
                return (Fragment) this.target;
            default:
                throw null;
        }
    }
}
