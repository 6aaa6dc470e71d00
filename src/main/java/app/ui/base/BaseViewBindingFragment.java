/*
 * Keeps a typed binding in step with the fragment's view: it is built from the view that Fragment
 * inflates, and cleared once that view is destroyed.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseViewBindingFragment<T> extends BaseFragment {

    public T binding;

    public BaseViewBindingFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // With no layout there is no view, so the binding stays null rather than calling
        // createBinding with null.
        binding = (view != null) ? createBinding(view) : null;
        return view;
    }

    public abstract T createBinding(View view);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super so the binding never outlives its views.
        binding = null;
    }
}
