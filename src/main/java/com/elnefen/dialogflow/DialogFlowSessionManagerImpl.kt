/*
 * Keeps one Dialogflow session in memory, an access token plus a session id, and checks it before
 * each request. initializeSession must succeed before fireCustomEvent or sendText will do
 * anything. Both of those pass through executeIfSessionIsValid, which returns
 * SessionNotInitializedException when there is no session and TokenExpiredException when the
 * expiry time has passed or the server answers 401. Failures come back as Either.Left rather than
 * being thrown. sessionInfo is a plain var with no synchronization.
 */
package com.elnefen.dialogflow

import com.elnefen.android.hub.Either
import com.elnefen.android.hub.LOG_TAG
import com.elnefen.android.hub.error
import com.elnefen.android.hub.getOrThrow
import com.elnefen.dialogflow.domain.DialogFlowDataSource
import com.elnefen.dialogflow.domain.DialogFlowSessionManager
import com.elnefen.dialogflow.domain.SessionNotInitializedException
import com.elnefen.dialogflow.domain.TokenExpiredException
import com.elnefen.dialogflow.domain.model.DetectIntentResponse
import com.elnefen.dialogflow.domain.model.DialogFlowSessionInfo
import org.threeten.bp.ZonedDateTime
import retrofit2.HttpException

class DialogFlowSessionManagerImpl(
    private val dataSource: DialogFlowDataSource,
    private val deviceUniqueId: String
) : DialogFlowSessionManager {

    private var sessionInfo: DialogFlowSessionInfo? = null

    override suspend fun initializeSession(): Either<Throwable, DialogFlowSessionInfo> {
        // The session is cleared first, so a failed token fetch leaves no old session behind and
        // isCurrentSessionValid then returns false.
        sessionInfo = null
        val either = dataSource.getNewToken()
        return when (either) {
            is Either.Left -> Either.Left(Exception("Failed getting token", either.error))
            is Either.Right -> {
                val newSessionInfo = DialogFlowSessionInfo(either.getOrThrow(), generateNewSessionId())
                sessionInfo = newSessionInfo
                Either.Right(newSessionInfo)
            }
        }
    }

    override fun isCurrentSessionValid(): Boolean {
        val local = sessionInfo ?: return false
        // A token whose expiry equals the current instant still counts as valid, because isAfter
        // is strict.
        return !isDateInThePast(local.tokenData.expireTime)
    }

    override suspend fun fireCustomEvent(eventName: String): Either<Throwable, DetectIntentResponse> =
        executeIfSessionIsValid {
            dataSource.fireCustomEvent(it.tokenData.accessToken, it.sessionId, eventName)
        }

    override suspend fun sendText(text: String): Either<Throwable, DetectIntentResponse> =
        executeIfSessionIsValid {
            dataSource.sendText(it.tokenData.accessToken, it.sessionId, text)
        }

    private suspend fun <T> executeIfSessionIsValid(block: suspend (DialogFlowSessionInfo) -> Either<Throwable, T>): Either<Throwable, T> {
        val local = sessionInfo ?: return SessionNotInitializedException().let {
            println("$LOG_TAG E: error sending request to DF")
            it.printStackTrace()
            Either.Left(it)
        }
        // Checking expiry here means a request is never sent with a token already known to be
        // stale.
        if (isDateInThePast(local.tokenData.expireTime)) return TokenExpiredException().let {
            println("$LOG_TAG E: error sending request to DF")
            it.printStackTrace()
            Either.Left(it)
        }
        // Any other failure, such as a non-401 HTTP code or a network error, is returned
        // unchanged.
        return when (val either = block(local)) {
            // An HTTP 401 means the token was rejected, so it is reported as expired
            is Either.Left -> when (val error = either.error) {
                is HttpException -> if (error.code() == 401) TokenExpiredException().let {
                    println("$LOG_TAG E: error sending request to DF")
                    it.printStackTrace()
                    Either.Left(it)
                } else either
                else -> either
            }
            is Either.Right -> either
        }
    }

    /**
     * Device id "abc" at 1700000000000 ms gives "abc-1700000000000"; two sessions started in the
     * same millisecond would get the same id.
     */
    private fun generateNewSessionId(): String = "${deviceUniqueId}-${System.currentTimeMillis()}"

    private fun isDateInThePast(dateTime: String): Boolean {
        // Expects ISO-8601 text with an offset or zone; malformed text throws
        // DateTimeParseException, which nothing here catches, so it escapes isCurrentSessionValid
        // and the request methods.
        val date = ZonedDateTime.parse(dateTime)
        return ZonedDateTime.now().isAfter(date)
    }
}
