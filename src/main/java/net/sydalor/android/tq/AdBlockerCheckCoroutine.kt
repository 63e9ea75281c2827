/*
 * Suspending wrapper that returns the hosts-address checker's ad-blocker verdict unchanged.
 */
package net.sydalor.android.tq

import com.torneren.android.api_utils.connectivity.adblock.CheckAdBlockViaHostsAddresses

suspend fun AdBlockerCheckCoroutine(addresses: CheckAdBlockViaHostsAddresses): Boolean {
    return addresses.verifyAdBlockerPresence()
}
