/*
 * Holds one shared PNLogger, created when this class is initialized with the tag "PushSDK".
 */
package com.velsarix.android;

public abstract class PushLogHolder {

    public static final PNLogger logger = new PNLogger("PushSDK");
}
