/*
 * Holds a single ServiceWorkerControllerImpl, which the JVM builds once, when the class is first
 * initialized, and shares through this static field.
 */
package net.sydalor.android.webkitcontrollers;

import androidx.webkit.internal.ServiceWorkerControllerImpl;

public abstract class ServiceWorkerControllerHolder {
    public static final ServiceWorkerControllerImpl serviceWorkerController = new ServiceWorkerControllerImpl();
}
