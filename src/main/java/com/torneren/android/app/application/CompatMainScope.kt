package com.torneren.android.app.application

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * A fresh main-thread context for a screen's scope: its own SupervisorJob, so one failed child
 * leaves its siblings running and the scope can be cancelled on its own.
 */
fun compatMainScope(): CoroutineContext = SupervisorJob() + Dispatchers.Main
