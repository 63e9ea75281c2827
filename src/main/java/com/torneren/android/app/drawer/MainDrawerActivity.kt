package com.torneren.android.app.drawer

import net.sydalor.android.alias.MultiLambda
import net.sydalor.android.drawer.LifecycleConfigCollectJob
import net.sydalor.android.drawer.SocialLinkClickListener
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ExpandableListView
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope

import com.braze.Braze
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.elnefen.magnumapi.network.model.config.AppConfig
import com.elnefen.magnumapi.network.model.config.MenuItem
import com.elnefen.magnumapi.network.model.config.MenuType
import com.torneren.android.app.activity.HTVMainAppbarActivity
import com.torneren.android.app.ads_analytics.firebase.FirebaseEvent
import com.torneren.android.app.utils.kotlinextensions.isAccessibilityEnabled

import torneren.android.feature_common.R

import java.util.Calendar

import kotlinx.coroutines.launch

import timber.log.Timber

abstract class MainDrawerActivity: HTVMainAppbarActivity() {

    internal var drawerLayout: DrawerLayout? = null
    private var drawerListView: ExpandableListView? = null


    private var drawerAdapter: ExpandableDrawerAdapter? = null
    /**
     * Assigned the same ExpandableListView as drawerListView in setupDrawer(); it is the copy
     * other code in the module can reach.
     */
    internal var drawerListViewAlias: ExpandableListView? = null
    private var socialFooterView: View? = null
    private var copyrightFooterView: View? = null
    private var drawerToggle: ActionBarDrawerToggle? = null

    /**
     * menuItems[i] and menuSections[i] always describe the same group: every add to one list in
     * refreshDrawer() is paired with an add to the other.
     */
    private val menuItems = arrayListOf<MenuItem>()
    private val menuSections = arrayListOf<ArrayList<MenuItem>>()

    /**
     * Hash of the config last used to build the lists; checkIfConfigChanged() compares against it.
     */
    private var configHash: Int = 0

    /**
     * Rows set their accessibility descriptions and actions while binding, so a change in touch
     * exploration re-binds them through notifyDataSetChanged().
     */
    private val touchExplorationListener =
        AccessibilityManager.TouchExplorationStateChangeListener {
            drawerAdapter?.notifyDataSetChanged()
        }

    internal fun refreshDrawer() {

        // Config entries with a null type are dropped here, so the synthetic close row below is
        // the only row with a null type.
        val menus = app.appConfig?.menu?.filter { it.type != null }

        // If appConfig is null, Kotlin's nullable hashCode() yields 0, which equals the initial
        // value.
        configHash = app.appConfig.hashCode()

        menuItems.clear()
        menuSections.clear()

        // Row 0 is always the close entry, with an empty child list.
        menuItems.add(
            MenuItem(
                type = null,
                text = resources.getString(R.string.drawer_close),
                deeplink = "menu/close_drawer"
            )
        )
        menuSections.add(arrayListOf())

        menus?.forEach { menuItem ->
            menuItems.add(menuItem)
            // Each subsection is copied into a new list, and a null subsection becomes an empty
            // list, so the parallel lists stay the same length.
            menuSections.add(menuItem.subsection?.let {
                arrayListOf<MenuItem>().apply {
                    for (i in it.indices) {
                        add(
                            it[i]
                        )
                    }
                }
            } ?: arrayListOf<MenuItem>())
        }

        //CCPA
        app.appConfig?.also { config ->

            if (config.ccpa_nav) {

                // The device id is appended to the CCPA URL. A url U gives "U?coreappand=<id>", a
                // null url gives "", and a null label gives "".
                val coreAppId = Braze.getInstance(this).deviceId

                menuItems.add(
                    MenuItem(
                        type = MenuType.ccpa,
                        text = config.ccpa_navtext ?: "",
                        deeplink = config.ccpa_appurldroid
                            ?.plus("?coreappand=")
                            ?.plus(coreAppId) ?: ""
                    )
                )
                menuSections.add(arrayListOf())
            }

            //END CCPA
        }

        // Add a static menu item for Settings.
        run {
            // Settings is appended at the end only when the config menu has none; a
            // config-supplied settings row keeps its own position.
            var settingsMenuItem: MenuItem? = null
            menus?.firstOrNull { it.type == MenuType.settings }?.let {
                settingsMenuItem = it
            }

            if (settingsMenuItem == null) {
                menuItems.add(
                    MenuItem(
                        type = MenuType.settings,
                        text = resources.getString(R.string.navmenu_settings_label)
                    )
                )
                menuSections.add(arrayListOf())
            }
        }

        // Both lists are cleared and refilled in place rather than replaced, so after the first
        // build this branch only needs to notify the adapter. Before setupDrawer() has set
        // drawerListView, nothing is built and only the lists are filled.
        if (drawerAdapter == null && drawerListView != null) {
            drawerAdapter = ExpandableDrawerAdapter(
                menuItems, menuSections,
                navigateAction = { menuItem -> MultiLambda(this, 10).invoke(menuItem) },
                onExpandOrCollapseClicked = { groupPosition, isExpanded ->
                    if (isExpanded) drawerListView?.collapseGroup(groupPosition)
                    else drawerListView?.expandGroup(groupPosition)
                }
            )

            drawerListView?.also { drawerListView ->

                if (drawerListView.footerViewsCount == 0) {
                    drawerListView.addFooterView(socialFooterView, null, false)
                    drawerListView.addFooterView(copyrightFooterView, null, false)
                }
                drawerListView.setAdapter(drawerAdapter)

                val drawerListener = if (drawerToggle != null) {
                    drawerToggle
                } else {
                    Timber.tag(LOG_TAG).d("mDrawerToggle is null when trying to add drawer listener")
                    // This return leaves refreshDrawer() entirely, so no drawer listener is added
                    // when the toggle is missing.
                    return
                }

                drawerLayout?.addDrawerListener(drawerListener!!)
            }
        } else drawerAdapter?.notifyDataSetChanged()
    }

    /**
     * Equal hashes skip the rebuild; any difference runs the full refreshDrawer().
     */
    internal fun checkIfConfigChanged(config: AppConfig) {
        val newHash = config.hashCode()
        if (configHash != newHash) {
            Timber.tag(LOG_TAG).d("AppConfig changed (hash: $configHash -> $newHash), updating drawer")
            refreshDrawer()
        } else {
            Timber.tag(LOG_TAG).d("AppConfig unchanged (hash: $newHash), skipping drawer update")
        }
    }

    /**
     * Only the first visible child is focused, and only if the list has a child at that moment;
     * the focus request runs 450 ms later on that child.
     */
    private fun forceFocusOnDrawerFirstChild() {
        drawerListView?.let { listView ->
            listView.getChildAt(0)?.let { child ->
                // Move accessibility focus to the first drawer item after a short delay
                child.postDelayed({
                    child.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                }, 450)
            }
        }
    }

    private fun getAccessibilityManager(): AccessibilityManager? =
        getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager

    /**
     * Takes the first AppCompatImageButton child of the appbar as the hamburger button, or null if
     * there is none.
     */
    private fun getHamburgerMenuIconView(): View? =
        appbar?.children?.firstOrNull { it is AppCompatImageButton }

    private fun receiveAccessibilityFocusAfterDrawerToggles(view: View) {
        // Move accessibility focus to the view after a short delay
        view.postDelayed({
            view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        }, 450)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        drawerToggle?.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (getSystemService(Context.ACCESSIBILITY_SERVICE) as? android.view.accessibility.AccessibilityManager)?.addTouchExplorationStateChangeListener(
            touchExplorationListener
        )
        // The job runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            LifecycleConfigCollectJob(this@MainDrawerActivity).run()
        }
    }

    /**
     * Unregisters the listener added in onCreate so the accessibility manager stops calling into
     * this activity.
     */
    override fun onDestroy() {
        (getSystemService(Context.ACCESSIBILITY_SERVICE) as? android.view.accessibility.AccessibilityManager)?.removeTouchExplorationStateChangeListener(
            touchExplorationListener
        )
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        // A click the toggle consumes returns true here; otherwise the home item finishes the
        // activity before the superclass handles the event.
        if (drawerToggle != null && drawerToggle?.onOptionsItemSelected(item)!!) {
            return true
        }
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Both callbacks close the drawer, so it starts closed on first show and again each time the
     * activity resumes.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        drawerListViewAlias?.also { drawerListView ->
            drawerLayout?.closeDrawer(drawerListView)
        }
    }

    override fun onResume() {
        super.onResume()
        drawerListViewAlias?.also { drawerListView ->
            drawerLayout?.closeDrawer(drawerListView)
        }
    }

    /**
     * onStart can run before setupDrawer() sets the list view; in that case the lists are filled
     * but no adapter is built yet.
     */
    override fun onStart() {
        super.onStart()

        // Ensure that the drop down menu data is not empty and could be shown right away.
        refreshDrawer()

    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * The toggle is created before refreshDrawer() is called, because refreshDrawer() returns
     * early without adding the drawer listener when the toggle is null.
     */
    fun setupDrawer() {

        drawerLayout = findViewById(com.torneren.android.app.R.id.drawerLayout)
        drawerListView = findViewById(com.torneren.android.app.R.id.drawerListview)

        // Create the footer container layout
        socialFooterView = layoutInflater.inflate(com.torneren.android.app.R.layout.drawer_social_footer, null)
        copyrightFooterView = layoutInflater.inflate(com.torneren.android.app.R.layout.drawer_copyright_footer, null)

        drawerListViewAlias = drawerListView
        socialFooterView?.run {
            findViewById<View>(com.torneren.android.app.R.id.facebook_icon)?.run {
                setOnClickListener(SocialLinkClickListener(this@MainDrawerActivity, 0))
            }
            findViewById<View>(com.torneren.android.app.R.id.twitter_icon)?.run {
                setOnClickListener(SocialLinkClickListener(this@MainDrawerActivity, 1))
            }
        }

        val copyrightString = StringBuilder().apply {
            append("\u00A9 ")
            append(Calendar.getInstance()[Calendar.YEAR])
            append(" ")
            if (TextUtils.isEmpty(app.appConfig?.copyright)) {
                append("Example Media Group")
            } else {
                append(app.appConfig?.copyright ?: "")
            }
        }
        copyrightFooterView?.findViewById<TextView>(com.torneren.android.app.R.id.drawer_copyright)?.apply {
            text = copyrightString.toString()
        }

        if (drawerToggle == null) {
            drawerToggle = object : ActionBarDrawerToggle(
                this,  /* host Activity */
                drawerLayout,  /* DrawerLayout object */
                appbar,  /* nav drawer icon to replace 'Up' caret */
                R.string.drawer_open,  /* "open drawer" description */
                R.string.drawer_closed /* "close drawer" description */
            ) {
                override fun onDrawerClosed(drawerView: View) {
                    super.onDrawerClosed(drawerView)
                    // After the drawer closes, the hamburger button gets accessibility focus back
                    // after the same 450 ms delay.
                    invalidateOptionsMenu()

                    // reset accessibility focus on hamburger icon once the drawer is closed
                    getHamburgerMenuIconView()?.let {
                        receiveAccessibilityFocusAfterDrawerToggles(it)
                    }
                }

                override fun onDrawerOpened(drawerView: View) {
                    super.onDrawerOpened(drawerView)
                    // The announcement is only built and sent when accessibility is on.
                    if (this@MainDrawerActivity.isAccessibilityEnabled()) {
                        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
                        event.contentDescription = getString(R.string.drawer_closed)
                        getAccessibilityManager()?.sendAccessibilityEvent(
                            event
                        )
                    }

                    // Send Firebase Analytics Event.
                    firebaseAnalyticsManager.sendEvent(FirebaseEvent.UserInteractedWithHamburgerMenu())
                    invalidateOptionsMenu()
                    forceFocusOnDrawerFirstChild()
                }
            }
        }

        if (drawerAdapter == null) {
            refreshDrawer()
        }

        // Flat position 1 is the row right after the close entry, because the close group has no
        // children to push it down.
        drawerListView?.setItemChecked(1, true)

        // Sync the drawer indicator with the drawer's current state.
        drawerToggle?.syncState()
    }

    companion object
}
