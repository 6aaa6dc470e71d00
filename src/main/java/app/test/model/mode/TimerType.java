/*
 * Two timer kinds used by TimerConfig.type, with no data attached to either.
 */
package app.test.model.mode;

public enum TimerType {

  COUNTDOWN,
  STOPWATCH
}
