/*
 * Debug screen that shows three identifiers: the Braze push token, the Braze device ID and the
 * Firebase installation ID. Tapping any of them copies the text currently shown to the clipboard.
 * The Braze fields are filled synchronously in onCreate and show a "not supported" string when the
 * app has no Braze support. The Firebase ID arrives later from a coroutine started in onCreate.
 * The back key and the appbar home button both finish the activity.
 */
package com.torneren.android.app.feature_settings.ui.debug

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import com.braze.Braze
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.torneren.android.app.activity.HTVMainAppbarActivity
import com.torneren.android.app.feature_settings.R
import com.torneren.android.app.feature_settings.databinding.ActivityDebugInfoBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class DebugInfoActivity : HTVMainAppbarActivity() {
    /**
     * This screen has no adhesion ad container and no action bar tray; it supplies only its appbar
     * ID.
     */
    override val mobileAdhesionAdContainerId: Int? = null
    override val actionbarTrayId: Int? = null
    override val appbarId = R.id.debugInfoAppbar

    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException, so
     * setupFirebaseIdText is safe to call only after onCreate.
     */
    lateinit var binding: ActivityDebugInfoBinding

    /**
     * Called from the coroutine in onCreate once the Firebase ID has resolved. The click listener
     * reads the view's text when it is tapped rather than capturing the parameter.
     */
    fun setupFirebaseIdText(firebaseId: String) {
        binding.firebaseInstanceIdText.text = firebaseId
        binding.firebaseInstanceIdText.setOnClickListener {
            val clipboard: ClipboardManager = getSystemService(
                Context.CLIPBOARD_SERVICE
            ) as ClipboardManager
            val clip: ClipData =
                ClipData.newPlainText("Firebase installation ID", binding.firebaseInstanceIdText.text)
            clipboard.setPrimaryClip(clip)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be assigned before setContentView, the Braze blocks and the coroutine, because all
        // of them reach views through binding.
        binding = ActivityDebugInfoBinding.inflate(layoutInflater)

        setContentView(binding.root)
        handleTopAndBottomInsets(binding.root)
        setupAppbar(title = getString(R.string.debug_info_appbar_title))

        if (app.hasBrazeSupport()) {
            // The push token can be null, for example before registration has finished. The Elvis
            // fallback then shows the "not available" string, and a tap copies that fallback text.
            val debugDeviceId = Braze.getInstance(this).registeredPushToken
            Timber.tag(LOG_TAG).d("Braze's pushMessageRegistrationId: $debugDeviceId")
            binding.brazeNotificationIdText.text =
                debugDeviceId ?: getString(R.string.debug_info_not_available)
            binding.brazeNotificationIdText.setOnClickListener {
                val clipboard: ClipboardManager =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData = ClipData.newPlainText(
                    "Braze pushMessageRegistrationId",
                    binding.brazeNotificationIdText.text
                )
                clipboard.setPrimaryClip(clip)
            }
        } else {
            binding.brazeNotificationIdText.setText(getString(R.string.debug_info_braze_not_supported))
        }

        //NOTE: fetch the device ID for Braze an set it the layout
        if (app.hasBrazeSupport()) {
            // Set without a listener in the unsupported branch, so copying only works when Braze
            // is supported.
            val brazeDeviceId = Braze.getInstance(this).deviceId
            Timber.tag(LOG_TAG).d("Braze's deviceId: $brazeDeviceId")
            binding.brazeDeviceIdText.setText(brazeDeviceId)
            binding.brazeDeviceIdText.setOnClickListener {
                val clipboard: ClipboardManager =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData = ClipData.newPlainText("Braze deviceId", binding.brazeDeviceIdText.text)
                clipboard.setPrimaryClip(clip)
            }
        } else {
            binding.brazeDeviceIdText.setText(getString(R.string.debug_info_braze_not_supported))
        }

        // The task is requested immediately, and the coroutine only waits for its result. If the
        // task fails, await rethrows that failure inside this coroutine.
        val idTask: Task<String> = FirebaseInstallations.getInstance().getId()
        launch {
            setupFirebaseIdText(idTask.await())
        }

        // The callback is enabled from the start and bound to this activity's lifecycle, so every
        // back press goes to finish().
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Handle the back button event
                    finish()
                }
            })
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is the appbar's up arrow. After finishing, the call still falls through to super,
        // and super's result is what gets returned.
        if (item.itemId == android.R.id.home) finish()

        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Builds a plain explicit intent with no extras, because the screen needs no input to
         * open.
         */
        fun createIntent(context: Context) =
            Intent(context, DebugInfoActivity::class.java)
    }
}
