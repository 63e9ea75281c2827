/*
 * Provides a base activity that obtains location permission and tells the app when each request
 * ends. The ask methods first check what is already granted and may finish at once. Otherwise they
 * open a disclaimer screen through the navigator, whose result returns in onActivityResult, or
 * call the system permission dialog, whose result returns in onRequestPermissionsResult. Both
 * return paths end in finishedLocationPermissionRequest, which posts an event and then runs either
 * the stored pendingCallback or the overridable hook. The request codes in the companion decide
 * which of the two result handlers reacts.
 */
package com.torneren.android.app.application.permissions

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.elnefen.android.hub.androidutils.permissions.hasLocationAndBackgroundLocationPermissions
import com.elnefen.android.hub.androidutils.permissions.hasLocationPermissions
import com.torneren.android.app.support.events.IForeground
import com.torneren.android.app.support.events.LocationPermissionRequestFinishedEvent
import com.torneren.android.app.support.events.UserGrantedLocationPermissionEvent
import com.torneren.android.app.support.events.postEvent
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import torneren.android.feature_common.R
import org.koin.android.ext.android.getKoinScope
import timber.log.Timber

@StabilityInferred(parameters = 0)
public abstract class PermissionsActivity : AppCompatActivity() {
    /**
     * Dependencies come from the activity's Koin scope only on first access, so nothing is
     * resolved while the activity is being constructed.
     */
    private val permissionRequestInterceptor: Lazy<PermissionRequestInterceptor> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            getKoinScope().get()
        }

    internal val navigator: Lazy<INavigator> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            getKoinScope().get()
        }

    private val foreground: Lazy<IForeground> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            getKoinScope().get()
        }

    /**
     * The mapper is built directly with this activity rather than taken from Koin.
     */
    private val permissionResultMapper: Lazy<PermissionResultMapper> = lazy { PermissionResultMapperImpl(this) }

    /**
     * Holds at most one caller callback; it is shared by both ask methods and consumed by
     * finishedLocationPermissionRequest.
     */
    private var pendingCallback: (() -> Unit)? = null

    /**
     * This function starts the disclaimer activity If needed.
     * The callback that can optionally be passed will be used to notify the caller of the result of the disclaimer activity instead of the permission result.
     */
    public fun askForLocationPermissionsWithRationaleIfNeeded(
        requestCode: Int,
        needBgPermissionToo: Boolean,
        callback: (() -> Unit)? = null
    ) {
        // A null callback does not clear a callback stored by an earlier call, so that one can
        // still run for this request.
        callback?.let { pendingCallback = it }
        // With foreground and background location both granted, the request ends at once whatever
        // needBgPermissionToo says.
        if (hasLocationAndBackgroundLocationPermissions()) {
            finishedLocationPermissionRequest(requestCode)
            return
        }

        // Foreground location alone is enough only when the caller does not need background
        // access.
        if (hasLocationPermissions() && !needBgPermissionToo) {
            finishedLocationPermissionRequest(requestCode)
            return
        }

        // A finishing activity starts no disclaimer and never reaches
        // finishedLocationPermissionRequest, so a stored callback stays pending.
        if (this.isFinishing) {
            return
        }

        // The disclaimer's result comes back through onActivityResult, which reacts only to the
        // REQUEST_CALL_DISCLAIMER codes.
        navigator.value.startLocationDisclaimerActivityForResult(this, requestCode, needBgPermissionToo)
    }

    /**
     * This function skips the disclaimer activity but it can execute a callback that will be used to notify the caller of the result of the disclaimer activity instead of the permission result.
     */
    public fun askForLocationPermissionsWithoutRationale(
        requestCode: Int,
        needBgPermissionToo: Boolean,
        callback: (() -> Unit)? = null
    ) {
        callback?.let { pendingCallback = it }
        if (hasLocationAndBackgroundLocationPermissions()) {
            finishedLocationPermissionRequest(requestCode)
            return
        }

        if (hasLocationPermissions() && !needBgPermissionToo) {
            finishedLocationPermissionRequest(requestCode)
            return
        }

        // For example, code 94 with only foreground location granted and needBgPermissionToo true
        // gets here and opens the system dialog.
        requestLocationPermission(requestCode)
    }

    public fun askForPermissions(permissions: Array<String>, requestCode: Int) {
        // Foreground tracking and the interceptor are told before the system dialog appears;
        // onRequestPermissionsResult makes the matching calls when the result arrives.
        foreground.value.onLeftForPermissions()
        permissionRequestInterceptor.value.onPermissionRequestStarted(*permissions)
        ActivityCompat.requestPermissions(this, permissions, requestCode)
    }

    /**
     * Sending the user to the settings page
     */
    @RequiresApi(Build.VERSION_CODES.R)
    public fun askPermissionForBackgroundUsage(activity: Activity) {
        // This label is only available from API R, hence the annotation, and is put into the
        // dialog message.
        val backgroundPermissionOptionLabel = activity.packageManager.backgroundPermissionOptionLabel

        AlertDialog.Builder(this)
            .setTitle(R.string.permissions_dialog_title)
            .setMessage(getString(R.string.permissions_dialog_msg, backgroundPermissionOptionLabel))
            .setPositiveButton(R.string.permissions_dialog_ok) { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package URI points the details settings screen at this app; the intent is
                // started from the activity that was passed in.
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                activity.startActivity(intent)
            }
            .setNegativeButton(R.string.permissions_dialog_cancel) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    /**
     * Runs only when no pendingCallback was stored for the request.
     */
    public open fun onLocationPermissionRequestFinished(requestCode: Int) {
        // meant to be overriden by subclasses
    }

    public fun finishedLocationPermissionRequest(requestCode: Int) {
        postEvent(LocationPermissionRequestFinishedEvent())
        // The pending callback replaces the overridable hook for one request; it is cleared before
        // it runs, so later requests made without a callback reach the hook.
        val callback = pendingCallback
        pendingCallback = null
        // A non-null callback returns Unit, so the Elvis branch runs only when the callback is
        // null.
        callback?.invoke() ?: onLocationPermissionRequestFinished(requestCode)
    }

    public fun getNavigator(): INavigator = navigator.value

    public fun getPermissionResultMapper(): PermissionResultMapper = permissionResultMapper.value

    /**
     * The listener returns the insets unconsumed, so child views still receive them.
     */
    public fun handleTopAndBottomInsets(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBarInsets.top, bottom = systemBarInsets.bottom)

            val tapInsets = insets.getInsets(WindowInsetsCompat.Type.tappableElement())
            // This call overwrites the system bar padding set just above, so the final top and
            // bottom padding come from the tappable element insets.
            v.updatePadding(top = tapInsets.top, bottom = tapInsets.bottom)
            return@setOnApplyWindowInsetsListener insets
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.tag(LOG_TAG).d("inAppMessage onActivityResult")
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code pass through without ending a location request.
        when (requestCode) {
            REQUEST_CALL_DISCLAIMER_ACTIVITY_FOR_LIGHTNING_NEARBY,
            REQUEST_CALL_DISCLAIMER_ACTIVITY_FOR_STORM_APPROACHING,
            REQUEST_CALL_DISCLAIMER_ACTIVITY_FOR_FOLLOW_ME,
            REQUEST_CALL_DISCLAIMER_ACTIVITY_FOR_GENERIC -> {
                finishedLocationPermissionRequest(requestCode)
            }
        }
    }

    /**
     * Callback for receiving the results of a permission request.
     */
    @SuppressLint("MissingSuperCall")
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        Timber.tag(LOG_TAG).d("onRequestPermissionsResult")

        foreground.value.onReturnedFromPermissions()
        // The mapper turns the parallel permission and grant arrays into a result whose granted
        // set is checked below.
        val partial = getPermissionResultMapper().map(permissions.toList(), grantResults)

        permissionRequestInterceptor.value.onPermissionRequestFinished(partial)

        when (requestCode) {
            PERMISSION_REQUEST_ACCESS_FINE_LOCATION,
            REQUEST_LOCATION_FOR_LIGHTNING_NEARBY,
            REQUEST_LOCATION_FOR_STORM_APPROACHING,
            REQUEST_LOCATION_FOR_FOLLOW_ME,
            REQUEST_LOCATION_FOR_ONBOARDING -> {
                // Only fine location counts as foreground access; a coarse-only grant leaves this
                // false.
                val hasForegroundLocation = Manifest.permission.ACCESS_FINE_LOCATION in partial.granted
                val hasBGLocation =
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        Manifest.permission
                            .ACCESS_BACKGROUND_LOCATION in partial.granted
                    } else {
                        // Below Q a foreground grant implies background access, so on API 28
                        // granting fine location makes both flags true.
                        hasForegroundLocation
                    }
                // The event is posted only if something was granted, while the request is finished
                // in every case, including full denial.
                if (hasForegroundLocation || hasBGLocation) {
                    postEvent(
                        UserGrantedLocationPermissionEvent(
                            grantedForegroundPerm = hasForegroundLocation,
                            grantedBackgroundPerm = hasBGLocation
                        )
                    )
                }
                finishedLocationPermissionRequest(requestCode)
            }
        }
    }

    @Suppress("MagicNumber")
    public fun requestLocationPermission(requestCode: Int) {
        // Only on exactly Q is background location asked for together with fine location; every
        // other level asks for fine location alone.
        val permissionsNeeded = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission
                    .ACCESS_BACKGROUND_LOCATION
            )
        } else {
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        askForPermissions(permissionsNeeded, requestCode)
    }

    public companion object {
        /**
         * Codes 92 to 95 and 47 are matched in onRequestPermissionsResult, and 55, 65, 75 and 85
         * in onActivityResult.
         */
        public const val REQUEST_LOCATION_FOR_LIGHTNING_NEARBY: Int = 92
        public const val REQUEST_LOCATION_FOR_STORM_APPROACHING: Int = 93
        public const val REQUEST_LOCATION_FOR_FOLLOW_ME: Int = 94
        public const val REQUEST_LOCATION_FOR_ONBOARDING: Int = 95
        public const val REQUEST_CALL_DISCLAIMER_ACTIVITY_FOR_LIGHTNING_NEARBY: Int = 55
        public const val REQUEST_CALL_DISCLAIMER_ACTIVITY_FOR_STORM_APPROACHING: Int = 65
        public const val REQUEST_CALL_DISCLAIMER_ACTIVITY_FOR_FOLLOW_ME: Int = 75
        public const val REQUEST_CALL_DISCLAIMER_ACTIVITY_FOR_GENERIC: Int = 85
        public const val PERMISSION_REQUEST_ACCESS_FINE_LOCATION: Int = 47
        public const val PERMISSION_REQUEST_EXTERNAL_FILE: Int = 10
    }
}
