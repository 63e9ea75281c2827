/*
 * Builds a protocol-relative script address from a play mode, with the customer and player
 * identifiers appended as the cid and pid query parameters.
 */
package app.surrogates

import kotlin.NoWhenBranchMatchedException

object OmidScriptUrlBuilder {
    fun buildOmidScriptUrl(
        playMode: Int,
        customerId: String,
        playspaceDisabled: Boolean,
        playerId: String
    ): String {
        // Only modes 1 and 2 return an address; any other value throws, so callers must map the
        // mode first.
        return when (playMode) {
            // 0 stands for a missing mode
            0 -> {
                throw NullPointerException()
            }

            // Mode 1 chooses between two hosts depending on playspaceDisabled.
            1 -> {
                if (playspaceDisabled) "//cd.content-host.example/player.omid.js?cid=$customerId&pid=$playerId" else "//cd.player-host.example/player.omid.js?cid=$customerId&pid=$playerId"
            }

            2 -> {
                if (playspaceDisabled) "//cd.player-host.example/playspace.omid.js?cid=$customerId&pid=$playerId" else "//cd.player-host.example/playspace.omid.js?cid=$customerId&pid=$playerId"
            }

            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }

}
