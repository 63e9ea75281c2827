/*
 * Empty marker interface with no methods declared.
 */
package com.velsarix.android;

public interface Event {
}
