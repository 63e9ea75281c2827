package testutil

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [condition] holds (work resumes there from network threads), failing after [timeoutMs]. */
fun awaitOnMainLooper(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met within ${timeoutMs}ms" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}
