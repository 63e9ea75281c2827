/*
 * Gathers device and platform utilities used across the SDK: OS version and locale strings, screen
 * size and density conversion, foreground checks, main-thread dispatch, random ids and Firebase
 * Messaging access. Version-dependent values use the newer platform API when SDK_INT allows it and
 * fall back to deprecated calls otherwise. The only shared state is the random generator that
 * generateRandomId draws from. getTokenWithCallback returns nothing and reports its result later
 * through the callback.
 */
package com.velsarix.android

import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.annotation.Keep
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import com.google.firebase.messaging.FirebaseMessaging
import com.velsarix.android.extensions.runOrNull
import com.velsarix.android.extensions.toLanguageTag
import kotlin.random.Random

internal object PNHelpers {
    @Keep
    private fun opaqueHasClass(clazz: Class<*>) = true

    internal val hasFirebaseMessaging: Boolean
        get() = opaqueHasClass(FirebaseMessaging::class.java)

    /**
     * Seeded from the clock once, when the object is first initialized, and shared by every
     * generateRandomId call.
     */
    internal val random = Random(System.currentTimeMillis())

    val osVersion: String
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Build.VERSION.RELEASE_OR_PREVIEW_DISPLAY
        } else {
            Build.VERSION.RELEASE
        }

    /**
     * Returns the first preferred locale (the single configured locale before API 24) as a tag
     * with every underscore replaced by a hyphen, so en_US becomes en-US; a null locale throws
     * from the !! assertion.
     */
    fun localeTag(context: Context): String {
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            context.resources.configuration.locale
        }
        return locale!!.toLanguageTag().replace('_', '-')
    }

    /**
     * Reads the Firebase auto-init flag; a null from runOrNull is reported as false.
     */
    val isFeatureEnabled: Boolean
        get() = runOrNull { FirebaseMessaging.getInstance().isAutoInitEnabled } ?: false

    /**
     * Picks 8 indices in 0..51, because nextInt excludes 52, and the alphabet runs a–z then A–Z,
     * so 0 maps to a, 26 to A and 51 to Z; indices starting 7, 30 give an id starting hE.
     */
    fun generateRandomId(): String {
        val ids = (1..8).map { random.nextInt(0, 52) }
        val alphabet = (('a'..'z') + ('A'..'Z')).joinToString("")

        return ids.map(alphabet::get).joinToString("")
    }

    /**
     * Runs synchronously when already on the main thread; otherwise it posts to the main looper,
     * so the runnable runs later and the caller may return before it does.
     */
    fun runOnMainThread(runnable: Runnable) {
        if (Looper.getMainLooper().thread === Thread.currentThread()) {
            runnable.run()
        } else {
            Handler(Looper.getMainLooper()).post(runnable)
        }
    }

    /**
     * Scales by the system display density; at density 2.75, 16 dp gives 44.0 px.
     */
    fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

    /**
     * On API 30 and later returns the current window bounds; earlier versions report the default
     * display's pixel size as a rect anchored at the origin.
     */
    fun screenBounds(context: Context): Rect {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            wm.currentWindowMetrics.bounds
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            wm.defaultDisplay.getMetrics(displayMetrics)
            Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
        }
    }

    /**
     * True only when some running process has this app's package name as its process name and also
     * has foreground importance.
     */
    fun isAppInForeground(context: Context): Boolean {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return activityManager.runningAppProcesses.any {
            it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                it.processName == context.packageName
        }
    }

    /**
     * Task listeners added without an executor run on the main thread, so callback is invoked
     * there.
     */
    fun getTokenWithCallback(callback: (String?, Exception?) -> Unit) {
        val currentToken: Task<String> = FirebaseMessaging.getInstance().token
        // Failures are reported by the failure listener; the complete listener reports success and
        // cancellation.
        currentToken
            .addOnFailureListener { exception -> callback(null, exception) }
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    callback(task.result, null)
                } else if (task.isCanceled) {
                    // A canceled task with no exception still yields a non-null error.
                    callback(null, task.exception ?: FirebaseException("Token not received"))
                }
            }
    }
}
