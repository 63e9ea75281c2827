package com.velsarix.android.callbacks

import com.velsarix.android.enums.PNSubscriberStatus
import com.velsarix.android.models.PNApplicationConfig

/**
 * The interface used when the SDK finished loading or exited.
 */
interface PNPushSDKLifecycleCallbacks {
    /**
     * Called once the SDK finished loading its configuration.
     *
     * @param configuration the loaded configuration.
     * @param subscriberStatus the current subscriber status.
     */
    fun onPushSDKDidFinishLoading(configuration: PNApplicationConfig, subscriberStatus: PNSubscriberStatus) {}

    /**
     * Called when the SDK exited with a subscriber status.
     *
     * @param status the resulting subscriber status.
     * @param deleted whether the subscriber was deleted.
     */
    fun onPushSDKDidExitWithSubscriberStatus(status: PNSubscriberStatus, deleted: Boolean) {}
}
