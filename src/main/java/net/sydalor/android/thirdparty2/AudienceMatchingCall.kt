/*
 * Runs one audience-matching step when called, chosen by callKind, so it can be wrapped in
 * Single.fromCallable. Kind 0 requests segments for the identities, kind 1 calls the remote API
 * directly, and other kinds return the cached segments only when they were stored for an equal
 * identity map, else an empty map.
 */
package net.sydalor.android.thirdparty2

import arrow.core.getOrElse
import arrow.core.toOption
import com.welredor.android.thirdparty.ThirdPartyDataProviderImpl
import com.welredor.android.thirdparty.api.model.AudienceMatchingRequestBody
import com.welredor.android.thirdparty.api.model.Identity
import net.sydalor.android.network.MapFunction
import java.util.concurrent.Callable

class AudienceMatchingCall(val provider : ThirdPartyDataProviderImpl, val identities: Map<String, String>, val callKind: Int) : Callable<Any>{

    override fun call(): Any{
        return when(callKind){

            // On error the stream resumes with ErrorRetryHandler kind 3, which reads the cache
            // back through kind 2 of this class.
            0 -> provider.a(identities)
                .onErrorResumeNext(MapFunction(ErrorRetryHandler(provider, identities, 3), 26))


            1 -> provider.a.getAudienceMatching(provider.e.userId(), AudienceMatchingRequestBody(identities.map { (key, value) -> Identity(key, value)}))

            else -> provider.c.get().toOption().filter { (storedIdentities, _) -> storedIdentities == identities }.map { (_, storedIdentities) -> storedIdentities }.getOrElse { mapOf() }

        }
    }
}
