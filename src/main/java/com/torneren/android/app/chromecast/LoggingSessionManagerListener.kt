/*
 * Logs each Cast session lifecycle callback at info level under the getLOG_TAG() tag. Unlike
 * HTVCastSessionManagerListener, it logs only the callback name and drops the error codes, session
 * IDs, suspend reasons and wasSuspended flag. The class is open, so subclasses can override single
 * callbacks and keep the logging for the rest.
 */
package com.torneren.android.app.chromecast

import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener
import com.torneren.android.app.utils.kotlinextensions.getLOG_TAG
import timber.log.Timber

open class LoggingSessionManagerListener : SessionManagerListener<Session> {

    override fun onSessionEnded(session: Session, error: Int) {
        Timber.tag(getLOG_TAG())
        Timber.i("onSessionEnded")
    }

    override fun onSessionEnding(session: Session) {
        Timber.tag(getLOG_TAG())
        Timber.i("onSessionEnding")
    }

    /**
     * Failures are logged at info level like every other callback, so they are not marked as
     * warnings or errors.
     */
    override fun onSessionResumeFailed(session: Session, error: Int) {
        Timber.tag(getLOG_TAG())
        Timber.i("onSessionResumeFailed")
    }

    override fun onSessionResumed(session: Session, wasSuspended: Boolean) {
        Timber.tag(getLOG_TAG())
        Timber.i("onSessionResumed")
    }

    override fun onSessionResuming(session: Session, sessionId: String) {
        Timber.tag(getLOG_TAG())
        Timber.i("onSessionResuming")
    }

    override fun onSessionStartFailed(session: Session, error: Int) {
        Timber.tag(getLOG_TAG())
        Timber.i("onSessionStartFailed")
    }

    override fun onSessionStarted(session: Session, sessionId: String) {
        Timber.tag(getLOG_TAG())
        Timber.i("onSessionStarted")
    }

    override fun onSessionStarting(session: Session) {
        Timber.tag(getLOG_TAG())
        Timber.i("onSessionStarting")
    }

    override fun onSessionSuspended(session: Session, reason: Int) {
        Timber.tag(getLOG_TAG())
        Timber.i("onSessionSuspended")
    }
}
