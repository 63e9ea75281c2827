package net.sydalor.android.alias

import com.welredor.android.identify.AliasPublisher
import com.welredor.android.identify.api.model.AliasIdentity
import com.welredor.android.identify.api.model.IdentifyResponse
import kotlinx.coroutines.launch
import net.sydalor.android.errorlog.IdentifyErrorLambda
import net.sydalor.android.responselog.IdentifyResponseLambda
import retrofit2.HttpException

// Kind 0 handles a successful identify call, any other kind handles its failure.
public class AliasIdentifyCallback(
    val publisher: AliasPublisher,
    val aliases: List<AliasIdentity>,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            // The success value is the pair built by zipWith; only its first part, the response,
            // is used here.
            val response = (p as Pair<*, *>).component1() as IdentifyResponse
            with(publisher) {
                e.d(message = IdentifyResponseLambda(response, 7))
                // The user id from the response replaces the current one before the per-alias
                // tasks start.
                c.setUserId(response.userId)

                // One coroutine is started per alias; an empty alias list starts none.
                aliases.forEach { identity ->
                    g.launch(block = AliasSuccessTask(this, identity, null))
                }
            }

            Unit
        }

        else -> {
            val error = p as Throwable
            with(publisher) {
                e.d(error, IdentifyErrorLambda(23))
                // Only HTTP failures carry a status code; network or other errors pass null.
                val httpCode = (error as? HttpException)?.code()

                aliases.forEach { identity ->
                    g.launch(block = AliasFailureTask(this, identity, httpCode, error, null))
                }
            }

            Unit
        }
    }
}
