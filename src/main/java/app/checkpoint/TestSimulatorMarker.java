/*
 * Empty marker type; TestModeRegistry attaches an instance only to the mode with ordinal 5.
 */
package app.checkpoint;

public final class TestSimulatorMarker {
}
