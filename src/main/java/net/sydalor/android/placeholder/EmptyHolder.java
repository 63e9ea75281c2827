/*
 * An empty final class with no declared fields, methods or constructors.
 */
package net.sydalor.android.placeholder;

public final class EmptyHolder {
}
