/*
 * Ad activation targets, each with a display name used in log messages.
 */
package com.welredor.android.logging

enum class ActivationType(val activationName: String) {
    APP_NEXUS(activationName = "AppNexus"),
    GAM(activationName = "Google"),
}
