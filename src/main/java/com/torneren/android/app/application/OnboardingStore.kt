/*
 * Contract for stored onboarding state: a flag to skip the walkthrough and a pending event type.
 */
package com.torneren.android.app.application

interface OnboardingStore {

    var skipWalkthrough: Boolean

    var pendingOnboardEventType: String
}
