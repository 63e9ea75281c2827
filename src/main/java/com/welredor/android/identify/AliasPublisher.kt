/*
 * Turns alias-table changes into identify calls. Each new non-empty alias list is converted to
 * AliasIdentity values and posted with the stored user id. The call is retried through the network
 * error handler, and the identities and outcome are handed to AliasIdentifyCallback.
 */
package com.welredor.android.identify

import com.welredor.android.debug.DebugActionRecorder
import com.welredor.android.identify.api.IdentifyApi
import com.welredor.android.identify.api.IdentifyRequest
import com.welredor.android.identify.api.model.AliasIdentity
import com.welredor.android.identify.db.AliasDao
import com.welredor.android.identify.db.model.AliasEntity
import com.welredor.android.logging.Logger
import com.welredor.android.network.NetworkErrorHandler
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import net.sydalor.android.alias.AliasIdentifyCallback
import net.sydalor.android.koin.DefinitionDispatcher2

/**
 * Sends the stored aliases to the server whenever they change; the user id the server answers
 * with becomes the user's id.
 */
internal class AliasPublisher @Inject constructor(
    private val identifyApi: IdentifyApi,
    private val aliasDao: AliasDao,
    val userIdStorage: UserIdStorage,
    private val networkErrorHandler: NetworkErrorHandler,
    val logger: Logger,
    val debugActionRecorder: DebugActionRecorder,
    @Named("main") val coroutineScope: CoroutineScope,
) {
    /**
     * distinctUntilChanged compares lists by data-class equality, so re-emissions with unchanged
     * rows are skipped, and concatMapCompletable sends one request at a time in emission order.
     * Because publish() swallows errors, a failed request does not end this stream.
     */
    fun run(): Completable = aliasDao.aliases()
        .distinctUntilChanged()
        .filter { it.isNotEmpty() }
        .concatMapCompletable { aliases -> publish(aliases) }
        .subscribeOn(Schedulers.io())

    @Suppress("UNCHECKED_CAST")
    fun publish(aliases: List<AliasEntity>): Completable {
        // Ranked by priority group (DefinitionDispatcher2 case 15), as the server takes them.
        val identities = DefinitionDispatcher2(15)(aliases) as List<AliasIdentity>
        // The user id is read when publish() builds the request. On success the callback gets the
        // response paired with the identities sent; on failure it gets the throwable, and the
        // error then becomes completion.
        return identifyApi.identify(IdentifyRequest(userIdStorage.userId(), identities))
            .compose(networkErrorHandler.retryWhenConnected())
            .map { response -> response to identities }
            .doOnSuccess { AliasIdentifyCallback(this, identities, 0)(it) }
            .doOnError { AliasIdentifyCallback(this, identities, 1)(it) }
            .ignoreElement()
            .onErrorComplete()
    }
}
