/*
 * Opens the debug info screen through Navigator from a bare host Activity, takes the Intent the
 * host started, and builds DebugInfoActivity from that Intent, so the screen sees exactly the
 * extras Navigator sets. The test reads the Firebase installation id on its own and waits until
 * the screen shows the same value. It then clicks the fields and reads the system clipboard after
 * each click. Every HTTP call goes to a LocalHttpServer that answers 404.
 */
package com.torneren.android.app.feature_settings.ui.debug

import android.content.ClipboardManager
import android.content.Context
import com.google.firebase.installations.FirebaseInstallations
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
import org.robolectric.Shadows.shadowOf
import testutil.LocalHttpServer
import testutil.awaitOnMainLooper
import testutil.startAppServicesAgainst

/**
 * The debug info screen, as the navigator opens it (the manifest's Application, its Koin modules): it
 * shows the Firebase installation id and the Braze device id, and a tap copies the id shown. Runs in
 * the real-Application JVM (pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
class DebugInfoScreenTest {

    /**
     * Handed to the app-start helper in setUp. tearDown fails the test if the list holds anything
     * by then.
     */
    private val uncaught = CopyOnWriteArrayList<Throwable>()
    private val server = LocalHttpServer { LocalHttpServer.Reply(404, """{"head":{"success":false,"code":404}}""") }

    @Before
    fun setUp() = startAppServicesAgainst(server, uncaught)

    @After
    fun tearDown() {
        // Stopping Koin lets the next test start the app's modules again in the same JVM, where a
        // second startKoin would otherwise throw.
        stopKoin()
        server.close()
        // Checked last, so a throwable recorded during teardown also fails the test.
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    @Test
    fun showsTheIdsAndATapCopiesThem() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get() // the screen it is opened from
        Navigator.startDebugInfoActivity(host)
        val activity = Robolectric.buildActivity(DebugInfoActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val binding = activity.binding
        val idTask = FirebaseInstallations.getInstance().id
        // The id Task completes asynchronously. Reading result before it completes throws, so the
        // main looper is run until the Task is done.
        awaitOnMainLooper { idTask.isComplete }
        val installationId = idTask.result
        // The screen fills this field through its own lookup, which can finish later than the
        // test's Task, so the test polls here instead of asserting once.
        awaitOnMainLooper { binding.firebaseInstanceIdText.text.toString() == installationId }
        assertTrue(binding.brazeDeviceIdText.text.isNotEmpty())
        // No Braze notification id exists in this run, so the field shows the not-available
        // string.
        assertEquals(activity.getString(com.torneren.android.app.feature_settings.R.string.debug_info_not_available), binding.brazeNotificationIdText.text.toString())

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        binding.firebaseInstanceIdText.performClick()
        assertEquals(installationId, clipboard.primaryClip!!.getItemAt(0).text.toString())
        binding.brazeDeviceIdText.performClick()
        // The second click replaces the first clip, which shows that each field copies its own
        // text.
        assertEquals(binding.brazeDeviceIdText.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
