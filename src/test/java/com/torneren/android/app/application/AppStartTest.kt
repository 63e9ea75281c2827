package com.torneren.android.app.application

import android.os.Looper
import com.torneren.android.app.feed.main.MainActivity
import com.torneren.android.feature_splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import androidx.work.Configuration
import androidx.work.WorkManager
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's start as the manifest declares it: Robolectric creates the manifest's Application,
 * whose onCreate starts Koin with getAllModules() and runs its set-up; the launcher SplashActivity
 * then waits for the app config, checks the version and opens the main feed.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun applicationStartsKoinAndSplashOpensTheMainFeed() {
        val app = RuntimeEnvironment.getApplication() as Application
        assertSame(app, Application.INSTANCE)
        assertNotNull(GlobalContext.getOrNull())
        // Every field the Application injects (`by inject()`) resolves in the graph onCreate started.
        Application::class.java.declaredFields.filter { Lazy::class.java.isAssignableFrom(it.type) }.forEach { field ->
            field.isAccessible = true
            assertNotNull(field.name, (field.get(app) as Lazy<*>).value)
        }

        // What the manifest's start-up providers do on a device (Robolectric runs no providers).
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 30_000
        while (shadowOf(splash).peekNextStartedActivity() == null) {
            check(System.currentTimeMillis() < deadline) { "the splash screen never opened its next screen" }
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)
    }
}
