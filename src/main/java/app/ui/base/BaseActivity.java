package app.ui.base;

import x0.b.c.q;

/**
 * Subclasses supply the layout id, which is handed unchanged to the q constructor.
 */
public abstract class BaseActivity extends q {

    public BaseActivity(int contentLayoutId) {
        super(contentLayoutId);
    }
}
