package com.welredor.android.identify

import com.welredor.android.debug.DebugActionRecorder
import com.welredor.android.debug.Okay
import com.welredor.android.identify.api.AliasRequest
import com.welredor.android.identify.api.IdentifyApi
import com.welredor.android.identify.api.IdentifyRequest
import com.welredor.android.identify.db.AliasDao
import com.welredor.android.identify.db.model.AliasEntity
import com.welredor.android.logging.Logger
import com.welredor.android.network.NetworkErrorHandler
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sends the stored aliases to the server whenever they change; the user id the server answers
 * with becomes the user's id.
 */
internal class AliasPublisher @Inject constructor(
    private val identifyApi: IdentifyApi,
    private val aliasDao: AliasDao,
    val userIdStorage: UserIdStorage,
    private val networkErrorHandler: NetworkErrorHandler,
    private val logger: Logger,
    private val debugActionRecorder: DebugActionRecorder,
    @Named("main") private val coroutineScope: CoroutineScope,
) {
    fun run(): Completable = aliasDao.aliases()
        .distinctUntilChanged()
        .filter { it.isNotEmpty() }
        .concatMapCompletable { aliases -> publish(aliases) }
        .subscribeOn(Schedulers.io())

    fun publish(aliases: List<AliasEntity>): Completable =
        identifyApi.identify(
            IdentifyRequest(userIdStorage.userId(), aliases.map { AliasRequest(it.tag, it.name, it.priority) }),
        )
            .compose(networkErrorHandler.retryWhenConnected())
            .doOnSuccess { response ->
                logger.d { "Identified as ${response.userId}" }
                userIdStorage.setUserId(response.userId)
                aliases.forEach { alias ->
                    coroutineScope.launch {
                        debugActionRecorder.onIdentityPublished(alias.name, alias.tag, alias.priority, Okay)
                    }
                }
            }
            .doOnError { error -> logger.e(error) { "Cannot identify aliases (userId: ${userIdStorage.userId()}, aliases: $aliases" } }
            .ignoreElement()
            .onErrorComplete()
}
