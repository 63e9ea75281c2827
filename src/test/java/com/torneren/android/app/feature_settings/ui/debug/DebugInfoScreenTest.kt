package com.torneren.android.app.feature_settings.ui.debug

import android.content.ClipboardManager
import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.installations.FirebaseInstallations
import com.torneren.android.app.application.HTVApplication
import com.torneren.android.app.utils.Navigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.awaitOnMainLooper
import testutil.screenBasicsModule

/** The debug info screen, as the navigator opens it: it shows the Firebase installation id and the Braze device id, and a tap copies the id shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DebugInfoScreenTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1")
            .setApiKey("A" + "x".repeat(38)).setProjectId("placeholder").build())
        startKoin {
            androidContext(app)
            modules(screenBasicsModule(app), module {
                single<HTVApplication> { object : HTVApplication() { override fun hasBrazeSupport() = true } }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun showsTheIdsAndATapCopiesThem() {
        val settings = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        Navigator.startDebugInfoActivity(settings)
        val activity = Robolectric.buildActivity(DebugInfoActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val binding = activity.binding
        val idTask = FirebaseInstallations.getInstance().id
        awaitOnMainLooper { idTask.isComplete }
        val installationId = idTask.result
        awaitOnMainLooper { binding.firebaseInstanceIdText.text.toString() == installationId }
        assertTrue(binding.brazeDeviceIdText.text.isNotEmpty())
        assertEquals(activity.getString(com.torneren.android.app.feature_settings.R.string.debug_info_not_available), binding.brazeNotificationIdText.text.toString())

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        binding.firebaseInstanceIdText.performClick()
        assertEquals(installationId, clipboard.primaryClip!!.getItemAt(0).text.toString())
        binding.brazeDeviceIdText.performClick()
        assertEquals(binding.brazeDeviceIdText.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
