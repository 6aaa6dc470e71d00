/*
 * Holds the Android Context and the TestSuiteApi together, so ReasonsMapper can reach both through
 * one reference.
 */
package app.sync;

import android.content.Context;

import app.remote.TestSuiteApi;

// Contexte de l'application.
public final class AppResources {
  public final Context context;
  public final TestSuiteApi testSuiteService;

  public AppResources(Context context, TestSuiteApi testSuiteService) {
    this.context = context;
    this.testSuiteService = testSuiteService;
  }
}
