/*
 * Single-method callback whose onComplete takes no arguments and returns nothing.
 */
package app.viewability;

public interface ActionCallback {
    void onComplete();
}
