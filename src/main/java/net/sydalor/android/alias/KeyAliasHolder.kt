/*
 * Stores, replaces or clears the identity tied to a tag through AliasDao, running the database
 * work on the Rx io scheduler so associateIdentity returns before that work finishes. An absent
 * identity deletes the tag's entry. A present one is written with its priority and its expiry in
 * milliseconds, unless the expiry has already been reached, in which case the entry is deleted
 * instead. Each outcome becomes an InsertAliasResult, which picks the debug log line and the
 * insertion result passed to the debug action recorder. Database failures are not thrown to the
 * caller; they go to the error reporter.
 */
package net.sydalor.android.alias

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welredor.android.debug.DebugActionRecorder
import com.welredor.android.debug.Identification
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.identify.AliasStorage
import com.welredor.android.identify.db.AliasDao
import com.welredor.android.logging.Logger
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * currentTimeFunc supplies the current time in epoch milliseconds as a Number. It is read once per
 * call, on the caller's thread, and is the only clock the expiry check uses.
 */
internal class KeyAliasHolder(
    private val dao: AliasDao,
    private val errorReporter: ErrorReporter,
    private val logger: Logger,
    private val debugActionRecorder: DebugActionRecorder,
    private val scope: CoroutineScope,
    private val currentTimeFunc: () -> Number
) : AliasStorage {

    override fun associateIdentity(identity: Option<String>, tag: String, priority: Int?, expiry: Date?){

        when (identity) {
            // No identity clears whatever is stored for the tag. As on the insert path, the tag
            // is truncated to 2048 characters.
            None -> {
                Completable.fromCallable { dao.deleteFor(tag = tag.take(2048)) }
                    .subscribeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(
                        onComplete = { logger.d { "Cleared identity for $tag" } },
                        onError = { errorReporter.report("Unable to delete identity for $tag", it) }
                    )
            }

            is Some -> {
                // This check runs only when an identity is given, before any database work. A
                // priority of -1 throws IllegalArgumentException on the calling thread, 0 passes,
                // and null is logged as lowest.
                require(priority == null || priority >= 0) { "Priority must be greater than or equal to zero" }

                // Identity and tag are truncated to 2048 characters before storage
                val actualIdentity = identity.value.take(2048)
                val actualTag = tag.take(2048)

                val insertAction =
                    if (expiry != null && !expiry.after(Date(currentTimeFunc().toLong()))) {
                        Completable
                            .fromCallable { dao.deleteFor(actualTag) }
                            .subscribeOn(Schedulers.io())
                            .toSingle(ExpiredAliasCallable())
                    } else {
                        Single
                            .fromCallable { dao.insertIdentity(actualTag, actualIdentity, priority, expiry?.time) }
                            .map { rowId ->
                                if (rowId <= 0) {
                                    InsertAliasResult.Expired
                                } else {
                                    InsertAliasResult.Success
                                }
                            }
                    }

                // Subscribing here starts the chosen chain on the io scheduler, which also covers
                // the insert Single. DAO exceptions reach only the error reporter.
                insertAction
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(
                        onError = {
                            errorReporter.report(
                                "Unable to persist identity for ${actualTag}: ${actualIdentity} - priority ${priority ?: "Lowest"}; expires ${expiry ?: "Never"}",
                                it
                            )
                        },
                        onSuccess = {
                            when (it) {
                                InsertAliasResult.Expired -> {
                                    logger.d {
                                        "Alias for ${actualTag}(${priority ?: "lowest"}) was already expired at $expiry, ignoring"
                                    }
                                    // The recorder call runs in a coroutine launched on the
                                    // injected scope, so this Rx callback returns without waiting
                                    // for it.
                                    scope.launch {
                                        debugActionRecorder.onIdentification(
                                            actualIdentity,
                                            actualTag,
                                            priority,
                                            expiry,
                                            Identification.InsertionResult.AlreadyExpired
                                        )
                                    }
                                }

                                else -> {
                                    // Any result other than Expired is recorded as a success.
                                    logger.d {
                                        "Performed insert for ${actualTag}(${priority ?: "lowest"}) to look for ${actualIdentity}; will expire at $expiry"
                                    }
                                    scope.launch {
                                        debugActionRecorder.onIdentification(
                                            actualIdentity,
                                            actualTag,
                                            priority,
                                            expiry,
                                            Identification.InsertionResult.Success
                                        )
                                    }
                                }
                            }
                        }
                    )
            }
        }
    }

    /**
     * These are the outcomes of a store attempt, read only by the onSuccess handler above.
     */
    enum class InsertAliasResult { Success, Expired }
}
