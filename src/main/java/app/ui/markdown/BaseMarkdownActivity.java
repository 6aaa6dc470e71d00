/*
 * Injects the markdown activity's preferences manager and markwon renderer from the activity
 * component before the activity's own creation runs. generatedComponent builds one
 * ActivityComponentManager per instance the first time it is needed, and onCreate pulls both
 * values through it once, guarded by the injected flag.
 */
package app.ui.markdown;

import android.os.Bundle;

import app.core.ActivityComponent;
import app.core.ActivityC;
import app.TestSuiteComponent_ProvideMarkwonFactory;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dev.talladex.testsuite.ui.markdown.MarkdownActivity;

import x0.b.c.q;

public abstract class BaseMarkdownActivity extends q implements GeneratedComponentManager<Object> {

  /**
   * Volatile so that the unlocked null check in generatedComponent sees a manager that another
   * thread has already published.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check inside the lock stops two threads that both saw null from creating two
        // separate managers.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (!injected) {
      injected = true;
      ActivityC component = (ActivityC) generatedComponent();
      // The cast requires the runtime instance to be a MarkdownActivity, or it throws
      // ClassCastException.
      MarkdownActivity markdownActivity = (MarkdownActivity) this;
      ActivityComponent activityComponent = ((ActivityComponent) component);
      markdownActivity.sharedPreferencesManager = activityComponent.singletonCImpl.provideTestSuiteComponent.getPreferencesManager();
      markdownActivity.markwon = TestSuiteComponent_ProvideMarkwonFactory.provideMarkwon(activityComponent.singletonCImpl.provideTestSuiteComponent);
    }
    super.onCreate(savedInstanceState);
  }
}
