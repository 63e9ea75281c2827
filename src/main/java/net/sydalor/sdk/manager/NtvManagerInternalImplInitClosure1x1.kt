/*
 * A function object whose invoke returns Unit and does nothing else.
 */
package net.sydalor.sdk.manager

internal object NtvManagerInternalImplInitClosure1x1 : () -> Unit {
    override fun invoke() = Unit
}
