/*
 * Fills in a composite error's message from the throwable it wraps, and posts stashed error logs
 * each time the process stops, through an observer that CoreErrorReporting registers.
 */
package com.sydalor.core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@Suppress("MemberVisibilityCanBePrivate")
internal object CoreErrorUtil {
    val sdkPackage = "net.sydalor.sdk"

    fun enrichError(error: CoreCompositeError) {
        try {
            val anyError = error.anyError
            // An Error gets only its message appended, while an Exception also sets isException
            // and keeps its stack trace, and any other value is left unchanged.
            when (anyError) {
                is Error -> {
                    error.contextMsg = ("${error.contextMsg} Error: ${anyError.localizedMessage}").trim()
                }

                is Exception -> {
                    val exception = anyError as Exception
                    error.contextMsg = ("${error.contextMsg} Exception Reason: ${exception.localizedMessage}").trim()
                    error.isException = true
                    error.stackTrace = exception.stackTraceToString()
                }
            }
        } catch (t: Throwable) {
            //cant do anithing about this
        }
    }


    internal class NativoErrorLifecycleListener : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            // Each stop launches on a new MainScope, so posting runs on the main dispatcher.
            val scope = MainScope()
            scope.launch {
                CoreErrorReporting.postErrorLogs()
            }
        }
    }
}
