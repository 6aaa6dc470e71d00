/*
 * Wraps the test options layout, whose only view is its root list.
 */
package dev.talladex.testsuite.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of layout fragment_test_options, whose root is the list itself.
 */
public final class FragmentTestOptionsBinding {
  private final RecyclerView rootView;

  public final RecyclerView testOptionsRecyclerView;

  private FragmentTestOptionsBinding(RecyclerView rootView, RecyclerView testOptionsRecyclerView) {
    this.rootView = rootView;
    this.testOptionsRecyclerView = testOptionsRecyclerView;
  }

  public RecyclerView getRoot() {
    return rootView;
  }

  public static FragmentTestOptionsBinding bind(View rootView) {
    // A null root fails here, with the parameter name, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // One RecyclerView serves as both the root and the list field; a root of another type throws
    // ClassCastException.
    RecyclerView testOptionsRecyclerView = (RecyclerView) rootView;
    return new FragmentTestOptionsBinding(testOptionsRecyclerView, testOptionsRecyclerView);
  }
}
