/*
 * Forwards both calls, with the held Context, to HTVBackgroundLocationWorker's scheduling and
 * cancelling functions on its companion or object.
 */
package com.torneren.android.app.utils

import android.content.Context

class BackgroundJobsControllerImpl constructor(private val context: Context) : BackgroundJobsController {
    override fun scheduleJobs() {
        HTVBackgroundLocationWorker.scheduleJobs(context)
    }

    override fun cancelJob() {
        HTVBackgroundLocationWorker.cancelJob(context)
    }
}
