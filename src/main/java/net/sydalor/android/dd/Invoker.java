/*
 * Declares a one-method contract that maps an input object to a result.
 */
package net.sydalor.android.dd;

public interface Invoker {

    Object invoke(Object data);
}
