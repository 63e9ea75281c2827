package testutil

import android.app.Activity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Runs [open] (the app's own navigation call) from a screen in front, then creates and resumes the screen it started. */
inline fun <reified A : Activity> openedBy(open: (Activity) -> Unit): A {
    val front = Robolectric.buildActivity(Activity::class.java).setup().get()
    open(front)
    val intent = shadowOf(front).nextStartedActivity
    check(intent?.component?.className == A::class.java.name) { "the app started ${intent?.component}" }
    return Robolectric.buildActivity(A::class.java, intent).setup().get()
}
