/*
 * Empty interface with no methods declared.
 */
package com.velsarix.android.appmessages;

public interface AppMessageCallback {
}
