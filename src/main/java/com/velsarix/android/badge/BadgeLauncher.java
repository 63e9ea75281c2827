/*
 * Empty interface with no methods declared.
 */
package com.velsarix.android.badge;

public interface BadgeLauncher {
}
