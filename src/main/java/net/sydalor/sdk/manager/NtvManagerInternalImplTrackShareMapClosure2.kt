/*
 * Singleton factory returning a new, empty LinkedHashMap on every call.
 */
package net.sydalor.sdk.manager

internal object NtvManagerInternalImplTrackShareMapClosure2 : () -> LinkedHashMap<*,*> {
    override operator fun invoke(): LinkedHashMap<Any, Any> = java.util.LinkedHashMap()
}
