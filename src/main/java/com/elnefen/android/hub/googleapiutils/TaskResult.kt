/*
 * Carries either a task's result value or the error that stopped it.
 */
package com.elnefen.android.hub.googleapiutils

sealed class TaskResult<T> {
    class Success<T>(val result: T) : TaskResult<T>()
    class Failure<T>(val error: Throwable) : TaskResult<T>()
}
