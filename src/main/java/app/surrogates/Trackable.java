/*
 * Marker interface with no members; implementing it adds no methods.
 */
package app.surrogates;

public interface Trackable {
}
