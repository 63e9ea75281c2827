/*
 * Declares one operation that starts chat-manager setup and returns its coroutine Job.
 */
package com.torneren.android.app.application

import kotlinx.coroutines.Job

interface ChatManagerInitializer {
    fun initializeChatManager(): Job
}
