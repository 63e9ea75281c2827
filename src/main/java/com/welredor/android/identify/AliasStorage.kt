/*
 * Declares how an identity is stored under a tag, plus a companion factory that builds the
 * KeyAliasHolder implementation from the alias DAO, error reporting, logging, debug recording, a
 * scope and a clock.
 */
package com.welredor.android.identify

import arrow.core.Option
import com.welredor.android.debug.DebugActionRecorder
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.identify.db.AliasDao
import com.welredor.android.logging.Logger
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import net.sydalor.android.alias.KeyAliasHolder

/**
 * Stores the user's identity under a tag; no identity clears the tag.
 */
internal interface AliasStorage {
    fun associateIdentity(identity: Option<String>, tag: String, priority: Int?, expiry: Date?)

    companion object {
        // Named invoke so callers create storage as AliasStorage(...), as if calling a
        // constructor; the clock may return any Number.
        operator fun invoke(
            dao: AliasDao,
            errorReporter: ErrorReporter,
            logger: Logger,
            debugActionRecorder: DebugActionRecorder,
            scope: CoroutineScope,
            currentTimeFunc: () -> Number,
        ): AliasStorage = KeyAliasHolder(dao, errorReporter, logger, debugActionRecorder, scope, currentTimeFunc)
    }
}
