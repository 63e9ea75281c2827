/*
 * Holds one global, mutable debug switch, which starts as false.
 */
package app.selvito.internal;

public abstract class DebugFlags {
    public static boolean debugEnabled;
}
