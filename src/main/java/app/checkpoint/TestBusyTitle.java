/*
 * Busy states of a test, each tied to the string resource used as its title.
 */
package app.checkpoint;

import dev.talladex.trafficcoderu.R;

public enum TestBusyTitle {
    UPDATING(R.string.title_updating),
    DELETING(R.string.title_deleting);
    
    public final int titleRes;

    TestBusyTitle(int i) {
        this.titleRes = i;
    }
}
