/*
 * Contract for scheduling and cancelling the app's background jobs.
 */
package com.torneren.android.app.utils

interface BackgroundJobsController {
    fun scheduleJobs()
    fun cancelJob()
}
