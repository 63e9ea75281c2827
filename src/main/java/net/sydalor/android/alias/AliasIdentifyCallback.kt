/*
 * Finishes an identify request for a batch of aliases. On success it takes the response from the
 * first element of a Pair, saves the returned user id and launches one success coroutine per
 * alias. On failure it launches one error coroutine per alias instead.
 */
package net.sydalor.android.alias

import com.welredor.android.identify.AliasPublisher
import com.welredor.android.identify.api.IdentifyResponse
import com.welredor.android.identify.api.model.AliasIdentity
import kotlinx.coroutines.launch
import retrofit2.HttpException

// Kind 0 handles a successful identify call, any other kind handles its failure.
internal class AliasIdentifyCallback(
    val publisher: AliasPublisher,
    val aliases: List<AliasIdentity>,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val response = (p as Pair<*, *>).component1() as IdentifyResponse
            with(publisher) {
                logger.d { "Identified as ${response.userId}" }
                // The user id is saved before any per-alias coroutine is launched, so every one of
                // them is started after the id is stored.
                userIdStorage.setUserId(response.userId)

                aliases.forEach { identity ->
                    coroutineScope.launch { AliasIdentityLaunch(this@with, identity) }
                }
            }

            Unit
        }

        else -> {
            val error = p as Throwable
            with(publisher) {
                logger.d(error) { "Cannot identify aliases (userId: ${userIdStorage.userId()}, aliases: $aliases)" }
                // Only an HttpException yields a status code; any other error leaves httpCode null
                // for every alias job.
                val httpCode = (error as? HttpException)?.code()

                aliases.forEach { identity ->
                    coroutineScope.launch { AliasIdentityErrorLaunch(this@with, identity, httpCode, error) }
                }
            }

            Unit
        }
    }
}
