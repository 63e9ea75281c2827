/*
 * Provides the steps of an audience-matching flow, chosen by handlerKind. Kind 0 caches segments
 * with the aliases they belong to. Kinds 1 and 3 read that cache through AudienceMatchingCall kind
 * 2. Kind 2 repeats the request through kind 4 on session changes. Kind 4 retries when connected
 * and falls back to the cache.
 */
package net.sydalor.android.thirdparty2

import com.welredor.android.thirdparty.ThirdPartyDataProviderImpl
import io.reactivex.Single
import net.sydalor.android.network.MapFunction
import net.sydalor.android.thirdparty.ThirdPartyLambdas

class ErrorRetryHandler(val provider: ThirdPartyDataProviderImpl, val aliases: Map<String, String>, val handlerKind : Int) : Function1<Any,Any> {
    override fun invoke(p1: Any): Any {
       return when(handlerKind){

            0 -> {
                // The cache entry pairs aliases with segments, so a later read matches it only for
                // equal aliases.
                provider.c.store(Pair(aliases,p1 as Map<String,List<String>>))
                Unit
            }

           1 -> Single.fromCallable(AudienceMatchingCall(provider,aliases,2))
               .map(MapFunction(ThirdPartyLambdas(17), 28))

           // skip(1L) ignores the first session id emitted, so only later ids start a new request.
           2 -> provider.b.sessionIdObservable()
               .skip(1L)
               .switchMapSingle(MapFunction(ErrorRetryHandler(provider,aliases,4), 27))

           3 -> Single.fromCallable(AudienceMatchingCall(provider,aliases,2))
               .map(MapFunction(ThirdPartyLambdas(17), 28))


           else -> provider.a(aliases)
               .compose(provider.d.retryWhenConnected())
               .onErrorResumeNext(MapFunction(ErrorRetryHandler(provider,aliases,1), 24))

       }


    }

}
