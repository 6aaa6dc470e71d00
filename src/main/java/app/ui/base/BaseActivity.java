package app.ui.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Subclasses supply the layout id, which is handed unchanged to the AppCompatActivity constructor.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public BaseActivity(int contentLayoutId) {
        super(contentLayoutId);
    }
}
