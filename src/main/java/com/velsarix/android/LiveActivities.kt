package com.velsarix.android

/**
 * The live activities entry the SDK exposes (PushSDK.LiveActivities).
 */
interface LiveActivities

/**
 * Holder of the LiveActivities entry; LiveActivitiesConstants creates the one instance.
 */
class LiveActivitiesImpl {
    class Companion : LiveActivities
}
