package com.welredor.android.event

/**
 * Published state of ShouldPublishTransitionEventsProvider.
 */
internal enum class TransitionEventPublishingState {
    /**
     * Indicates that transition events should not be published.
     */
    DISABLED,

    /**
     * Indicates that it is fine to publish transition events.
     */
    ENABLED
}
