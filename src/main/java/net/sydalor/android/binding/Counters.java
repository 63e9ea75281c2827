/*
 * Holds three public mutable int counters, each starting at zero; no logic.
 */
package net.sydalor.android.binding;

public final class Counters {
    public int pending;
    public int loaded;
    public int failed;
}
