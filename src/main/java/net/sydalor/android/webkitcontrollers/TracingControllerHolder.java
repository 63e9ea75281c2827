/*
 * Holds a single TracingControllerImpl, which the JVM builds once, on class initialization, and
 * shares through this field.
 */
package net.sydalor.android.webkitcontrollers;

import androidx.webkit.internal.TracingControllerImpl;

public abstract class TracingControllerHolder {
    public static final TracingControllerImpl tracingController = new TracingControllerImpl();
}
