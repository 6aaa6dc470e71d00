/*
 * Holds the TestSuiteApi used to call the remote test suite service, and carries no other state.
 */
package app.sync;

import app.remote.TestSuiteApi;

// Gère les communications avec l'API.
public final class TestSuiteGateway {
  public final TestSuiteApi testSuiteService;

  public TestSuiteGateway(TestSuiteApi testSuiteService) {
    this.testSuiteService = testSuiteService;
  }
}
