/*
 * Passes the subclass's layout id to the Fragment constructor, which inflates that layout.
 */
package app.ui.base;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
