package com.torneren.android.api_utils.connectivity.adblock

/**
 * Implementations may do network work, so callers should expect this to suspend.
 */
interface CheckAdBlock {
    /**
     * @return true if the user is using ads blocker in DNS mode
     * */
    suspend fun execute(): Boolean
}
