/*
 * Lets an implementation report its geometry types as a string array.
 */
package net.sydalor.android.geometry;

public interface GeometryProvider {
    String[] getGeometryType();
}
