package com.torneren.android.app.feature_sunset

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.screenBasicsModule

/** The sunset screen, as the navigator opens it for an unsupported version: it shows its message and OK closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SunsetScreenTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        startKoin { androidContext(app); modules(screenBasicsModule(app)) }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun showsItsMessageAndOkClosesIt() {
        val app = RuntimeEnvironment.getApplication()
        Navigator.startVersionSunsetActivity(app)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(SunsetActivity::class.java, intent).setup().get()

        val texts = (activity.binding.root as ViewGroup).children.filterIsInstance<TextView>().map { it.text.toString() }.toList()
        assertTrue(texts.toString(), texts.contains(activity.getString(torneren.android.feature_common.R.string.sunset_title)))
        assertTrue(texts.toString(), texts.contains(activity.getString(torneren.android.feature_common.R.string.sunset_description)))
        assertEquals(activity.getString(torneren.android.feature_common.R.string.sunset_update_button), activity.binding.okSunsetBtn.text.toString())

        activity.binding.okSunsetBtn.performClick()
        assertTrue(activity.isFinishing)
    }
}
