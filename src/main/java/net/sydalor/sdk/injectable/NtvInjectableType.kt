/*
 * NtvInjectorService maps ad types onto these layout families to pick an injector.
 */
package net.sydalor.sdk.injectable

enum class NtvInjectableType {
        NATIVE,
        VIDEO,
        STANDARD_DISPLAY,
        LANDING_PAGE
}
