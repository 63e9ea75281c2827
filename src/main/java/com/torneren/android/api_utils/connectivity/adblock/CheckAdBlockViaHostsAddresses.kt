/*
 * Detects a DNS-mode ad blocker by resolving a fixed list of ad hosts and counting how many fail
 * to resolve or resolve to a local address. This runs only once regular hosts are known to be
 * reachable. execute moves the blocking lookups onto the IO dispatcher, and
 * verifyAdBlockerPresence does the actual work and logs how it decided.
 */
package com.torneren.android.api_utils.connectivity.adblock

import com.elnefen.android.hub.CoroutineDispatcherProvider
import com.elnefen.android.hub.LOG_TAG
import com.torneren.android.api_utils.connectivity.ConnectionChecker
import com.torneren.android.api_utils.connectivity.hostsThatShouldBeBlockedByAdBlock
import kotlinx.coroutines.withContext

class CheckAdBlockViaHostsAddresses(
    private val dispatchers: CoroutineDispatcherProvider,
    private val connectionChecker: ConnectionChecker
) : CheckAdBlock {
    override suspend fun execute(): Boolean {
        // The actual verification requires a network call!
        return withContext(dispatchers.io) {
            verifyAdBlockerPresence()
        }
    }

    /**
     * Blocks on DNS lookups, so callers off a background thread should go through execute.
     */
    internal fun verifyAdBlockerPresence(): Boolean {
        if (connectionChecker.canReachRegularHosts()) {
            // Hosts blocked by an ad blocker either don't resolve or resolve to a local address
            val resolvedHostsCount = hostsThatShouldBeBlockedByAdBlock
                .mapNotNull { connectionChecker.getAddress(it) }
                .mapNotNull { address ->
                    address.takeUnless { it.isAnyLocalAddress || it.isLinkLocalAddress || it.isLoopbackAddress }
                }
                .size
            // Example: with 5 listed hosts of which 4 resolve to public addresses, this is 5 - 4 =
            // 1, and a single blocked host is enough to report true.
            val numberOfHostsThatShouldBeBlockedAndAre = hostsThatShouldBeBlockedByAdBlock.size - resolvedHostsCount
            println("$LOG_TAG D: numberOfHostsThatShouldBeBlockedAndAre: $numberOfHostsThatShouldBeBlockedAndAre")
            if (numberOfHostsThatShouldBeBlockedAndAre > 0) {
                println("$LOG_TAG D: Internet seems usable but ad hosts were blocked. Possible ad blocker.")
                return true
            }
            println("$LOG_TAG D: Looks like there's internet connection and no ad hosts were blocked.")
            return false
        }
        // With no reachable regular hosts, failed lookups can't be told apart from blocking, so
        // the method reports false instead of guessing.
        println("$LOG_TAG D: Looks like there's no internet connection. Not certain about presence of adblockers")
        return false
    }
}
