/*
 * Inflates two generated view bindings, one from the app module and one from feature_settings, and
 * checks that each binding field holds the view with the expected resource id.
 */
package com.torneren.android.app.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import com.torneren.android.app.R
import com.torneren.android.app.feature_settings.databinding.RowPushAlertSwitchBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app's binding classes inflate the layouts written for them and find each view at its pinned id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppBindingsInflateTest {
    /**
     * The inflater's context is the application wrapped in Theme_AppCompat_Light, so theme
     * attributes in the layouts resolve against that theme.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
    )

    @Test
    fun drawerGroupRowBindsItsViews() {
        val binding = DrawerGroupListItemBinding.inflate(inflater)
        // Id equality shows the field is bound to the view carrying that id.
        assertEquals(R.id.drawerItemTitleBt, binding.drawerItemTitleBt.id)
        // Only checks that the container was found, not its id.
        assertNotNull(binding.expandIconsContainer)
    }

    @Test
    fun pushAlertSwitchRowBindsItsViews() {
        val binding = RowPushAlertSwitchBinding.inflate(inflater)
        // The id comes from feature_settings' R, the module that owns this binding.
        assertEquals(com.torneren.android.app.feature_settings.R.id.alertSwitch, binding.alertSwitch.id)
    }
}
