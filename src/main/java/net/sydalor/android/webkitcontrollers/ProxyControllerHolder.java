/*
 * Holds a single ProxyControllerImpl, which the JVM builds once, on class initialization, and
 * shares through this field.
 */
package net.sydalor.android.webkitcontrollers;

import androidx.webkit.internal.ProxyControllerImpl;

public abstract class ProxyControllerHolder {
    public static final ProxyControllerImpl proxyController = new ProxyControllerImpl();
}
