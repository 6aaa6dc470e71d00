/*
 * Empty contract type; TestModeRegistry needs its argument to be a TestModeFactory.
 */
package app.test.transition.factory;

public interface TestModeFactoryContract {
}
