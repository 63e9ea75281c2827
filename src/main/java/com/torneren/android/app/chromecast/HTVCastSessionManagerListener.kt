/*
 * Logs every Cast session lifecycle callback through Timber, tagging each message with
 * getLOG_TAG(). Most callbacks log at verbose level and include the session ID, error code, reason
 * or wasSuspended flag that they receive. A resume failure logs a warning, and a start failure
 * logs an error. The class is open, so subclasses can override single callbacks and keep the
 * logging for the rest.
 */
package com.torneren.android.app.chromecast

import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener
import com.torneren.android.app.utils.kotlinextensions.getLOG_TAG
import timber.log.Timber

open class HTVCastSessionManagerListener : SessionManagerListener<Session> {
    override fun onSessionEnded(session: Session, error: Int) {
        val message = "onSessionEnded. Error: $error"
        // Timber.tag applies only to the next logging call, so the tag must be set again right
        // before each log.
        Timber.tag(getLOG_TAG())
        Timber.v(message)
    }

    override fun onSessionEnding(session: Session) {
        Timber.tag(getLOG_TAG())
        Timber.v("onSessionEnding")
    }

    override fun onSessionResumeFailed(session: Session, error: Int) {
        val message = "onSessionResumeFailed. Error: $error"
        Timber.tag(getLOG_TAG())
        // Casting null to Throwable? selects the Throwable overload of Timber.w, so the message is
        // logged as a warning with no stack trace.
        Timber.w(null as Throwable?, message)
    }

    override fun onSessionResumed(session: Session, wasSuspended: Boolean) {
        val message = "onSessionResumed. wasSuspended: $wasSuspended"
        Timber.tag(getLOG_TAG())
        Timber.v(message)
    }

    override fun onSessionResuming(session: Session, sessionId: String) {

        val message = "onSessionResuming. Id: $sessionId"
        Timber.tag(getLOG_TAG())
        Timber.v(message)
    }

    override fun onSessionStartFailed(session: Session, error: Int) {
        val message = "onSessionStartFailed. Error: $error"
        Timber.tag(getLOG_TAG())
        // A start failure is the only callback logged at error level.
        Timber.e(null as Throwable?, message)
    }

    override fun onSessionStarted(session: Session, sessionId: String) {
        val message = "onSessionStarted. Id: $sessionId"
        Timber.tag(getLOG_TAG())
        Timber.v(message)
    }

    override fun onSessionStarting(session: Session) {
        Timber.tag(getLOG_TAG())
        Timber.v("onSessionStarting")
    }

    override fun onSessionSuspended(session: Session, reason: Int) {
        val message = "onSessionSuspended. Reason: $reason"
        Timber.tag(getLOG_TAG())
        Timber.v(message)
    }
}
