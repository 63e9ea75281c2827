package net.sydalor.sdk.utils

/**
 * NtvDebouncer implements a controlled execution mechanism to limit how often a task is run.
 * It ensures that the task isn't executed too frequently by using a debounce interval.
 *
 * @param task The task to be executed.
 * @param debounceInterval The minimum time interval between task executions, passed to the timer.
 */
internal class NtvDebouncer(private val task: () -> Unit, private val debounceInterval: Long) {

    /**
     * Not synchronized: this is only consistent if run and the timer callback happen on the same
     * thread.
     */
    private var ready = true  // Indicates if the debouncer is ready to execute the task

    /**
     * Attempts to execute the task, while enforcing the debounce interval.
     * If not ready, it does nothing. Once the task is executed, it waits for the specified interval.
     */
    fun run() {
        if (ready) {
            // Runs at once on the first call (leading edge); calls made during the interval are
            // dropped, not queued for later.
            task()  // Execute the task
            ready = false  // Prevent further executions until the debounce period is over

            // Start the PausableTimer to reset the debouncer after the specified interval
            PausableTimer(debounceInterval) {
                // Until this runs, every call to run is ignored; if the timer never fires, the
                // task never runs again.
                ready = true  // Reset to allow the task to run again after the timer finishes
            }.apply {
                resume()  // Start the timer
            }
        }
    }
}
