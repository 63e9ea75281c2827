/*
 * Derives a subscriber's status in one of two ways: from an authorization code plus a dismissed
 * flag, or from a status name.
 */
package com.velsarix.android.enums

/**
 * Represents a Subscriber's current subscription status
 */
enum class PNSubscriberStatus {
    SUBSCRIBED,
    DISMISSED,
    DENIED,
    NOT_DETERMINED;

    companion object {
        /**
         * A null code lets isDismissed choose between DISMISSED and NOT_DETERMINED. Any non-null
         * code ignores isDismissed and gives SUBSCRIBED for 0 and DENIED otherwise, so from(-1,
         * true) is DENIED.
         */
        fun from(authorizationStatus: Int?, isDismissed: Boolean): PNSubscriberStatus {
            if (authorizationStatus == null) {
                return if (isDismissed) {
                    DISMISSED
                } else {
                    NOT_DETERMINED
                }
            }

            return when (authorizationStatus) {
                0 -> SUBSCRIBED
                else -> DENIED
            }
        }

        /**
         * Case-insensitive, so "subscribed" gives SUBSCRIBED, while null or an unknown name such
         * as "denied2" gives NOT_DETERMINED.
         */
        fun from(string: String?): PNSubscriberStatus {
            return when (string?.uppercase()) {
                "DISMISSED" -> DISMISSED
                "SUBSCRIBED" -> SUBSCRIBED
                "DENIED" -> DENIED
                else -> NOT_DETERMINED
            }
        }
    }
}
