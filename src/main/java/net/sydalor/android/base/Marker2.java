/*
 * Abstract base type that declares no members and adds no behavior.
 */
package net.sydalor.android.base;

public abstract class Marker2 {
}
