/*
 * Starts SunsetActivity through Navigator from the Application context, takes the Intent recorded
 * on the shadow Application, and builds the activity from it. The message check looks only at
 * direct TextView children of the binding's root, so text nested deeper is not searched. The OK
 * button is checked by its label and by isFinishing after a click.
 */
package com.torneren.android.app.feature_sunset

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.torneren.android.app.utils.Navigator
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testutil.LocalHttpServer
import testutil.startAppServicesAgainst

/**
 * The sunset screen, as the navigator opens it for an unsupported version (the manifest's Application,
 * its Koin modules): it shows its message and OK closes it. Runs in the real-Application JVM (pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
class SunsetScreenTest {

    /**
     * Handed to the app-start helper. tearDown requires it to be empty.
     */
    private val uncaught = CopyOnWriteArrayList<Throwable>()
    private val server = LocalHttpServer { LocalHttpServer.Reply(404, """{"head":{"success":false,"code":404}}""") }

    @Before
    fun setUp() = startAppServicesAgainst(server, uncaught)

    @After
    fun tearDown() {
        stopKoin()
        server.close()
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    @Test
    fun showsItsMessageAndOkClosesIt() {
        val app = RuntimeEnvironment.getApplication()
        // Navigator gets the Application rather than an Activity, so the started Intent is
        // recorded on the Application's shadow.
        Navigator.startVersionSunsetActivity(app)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(SunsetActivity::class.java, intent).setup().get()

        // children goes one level deep. The list is also passed as the failure message, so a
        // failed assertion shows every text found.
        val texts = (activity.binding.root as ViewGroup).children.filterIsInstance<TextView>().map { it.text.toString() }.toList()
        assertTrue(texts.toString(), texts.contains(activity.getString(torneren.android.feature_common.R.string.sunset_title)))
        assertTrue(texts.toString(), texts.contains(activity.getString(torneren.android.feature_common.R.string.sunset_description)))
        assertEquals(activity.getString(torneren.android.feature_common.R.string.sunset_update_button), activity.binding.okSunsetBtn.text.toString())

        activity.binding.okSunsetBtn.performClick()
        // isFinishing becomes true once finish() has been called.
        assertTrue(activity.isFinishing)
    }
}
