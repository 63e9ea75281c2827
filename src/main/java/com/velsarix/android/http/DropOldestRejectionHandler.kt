/*
 * When an executor rejects a task, this handler discards the task at the head of the given queue,
 * if there is one. It then appends the rejected task, so newer work replaces older work.
 */
package com.velsarix.android.http

import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadPoolExecutor

class DropOldestRejectionHandler(val queue: ArrayBlockingQueue<Runnable>) : RejectedExecutionHandler {
  override fun rejectedExecution(runnable: Runnable?, executor: ThreadPoolExecutor?) {
    if (!queue.isEmpty()) {
      // Remove oldest
      queue.remove()
    }

    // Insert newest
    queue.add(runnable)
  }
}
