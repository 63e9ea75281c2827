/*
 * Runs the onboarding chat screen. It asks the view model to start a conversation named by the
 * launching intent, shows the view model's message list in a RecyclerView, and turns two message
 * kinds into UI actions instead of rows. Message lists flow from viewmodel.chatMessages into
 * processMessages, which feeds ConversationAdapter, and every insertion the adapter reports
 * schedules a delayed scroll to the newest row. User actions in the rows come back through the
 * adapter's callbacks and go to the view model, together with the current location-permission
 * state read from the system and from PermissionInfoDataStore. The finish event opens the main
 * activity and closes this one.
 */
package com.torneren.android.feature_df_onboarding.ui

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.os.Build
import android.os.Bundle
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.android.hub.androidutils.permissions.hasBackgroundLocationPermissions
import com.elnefen.android.hub.androidutils.permissions.hasLocationPermissions
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.application.permissions.PermissionInfoDataStore
import com.torneren.android.app.utils.doOnChange
import com.torneren.android.app.utils.hideKeyboard
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.app.utils.showKeyboard
import com.torneren.android.feature_df_onboarding.databinding.ActivityOnboardingConversationBinding
import com.torneren.android.feature_df_onboarding.presentation.ChatMessage
import com.torneren.android.feature_df_onboarding.presentation.ChatMessage.AlertsObject
import com.torneren.android.feature_df_onboarding.presentation.ChatMessage.EmailEntry
import com.torneren.android.feature_df_onboarding.presentation.ChatMessage.OSLocationPermission
import com.torneren.android.feature_df_onboarding.presentation.OnboardingConversationViewModel
import com.torneren.android.feature_df_onboarding.ui.recycler.BubbleMessagesPaddingDecoration
import com.torneren.android.feature_df_onboarding.ui.recycler.ConversationAdapter
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

private const val SCROLL_TO_END_DELAY = 1_000L

class OnboardingConversationActivity : HTVActivity() {

    /**
     * Created on first access with no locking, so its first use must happen on a single thread;
     * startViewModel in onCreate is that first use.
     */
    private val viewmodel: OnboardingConversationViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        OnboardingConversationActivitySpecialInlinedViewModelDefaultClosure(this, null, null, null))
    /**
     * Resolved from Koin on first use and then reused for every permission check below.
     */
    private val permissionsInfoStore: PermissionInfoDataStore by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        OnboardingConversationActivitySpecialInlinedInjectDefaultClosure(this, null, null))

    private lateinit var binding: ActivityOnboardingConversationBinding
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Built with the activity, before binding exists. Its callbacks are bound to this activity and
     * are only invoked from rows, which exist only after setupRecycler attaches the adapter.
     */
    private val conversationAdapter = ConversationAdapter(
        ::onAlertsObjectAnswered,
        { onCloseClicked() },
        ::onQuestionAnswered)

    override val mobileAdhesionAdContainerId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOnboardingConversationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The order matters: binding must exist before the recycler and listeners use it, and the
        // observers come last so processMessages never runs before the adapter is attached.
        startViewModel()
        setStationLogoAndTitle()
        setupRecycler()
        setupListeners()
        setupObservers()

    }

    private fun startViewModel() {
        // Falls back to "HTV_WELCOME" when the intent has no eventName extra or the extra is
        // blank, for example "" or "  ".
        var callerName = intent?.getStringExtra("eventName")
        if (callerName.isNullOrBlank()) callerName = "HTV_WELCOME"
        viewmodel.initializeChat(callerName)
    }

    private fun setStationLogoAndTitle() {
        binding.onboardingConversationHeaderLogoIV.setImageDrawable(ContextCompat.getDrawable(this, stationResourceResolver.appbarLogoDrawableResId))
        binding.onboardingConversationHeaderTV.setText(stationResourceResolver.stationBrandNameResId)
    }

    private fun setupRecycler() {
        linearLayoutManager = LinearLayoutManager(this)
        binding.onboardingConversationRecyclerView.apply {
            layoutManager = linearLayoutManager
            // The decoration reads messages by position through the adapter, so spacing always
            // follows the adapter's current list.
            addItemDecoration(BubbleMessagesPaddingDecoration(this@OnboardingConversationActivity, OnboardingConversationActivitySetupRecyclerDecorationClosure(conversationAdapter)))
            itemAnimator = SlideInUpAnimator(OvershootInterpolator(.7f))
            adapter = conversationAdapter
        }

        // Fires for every insertion that setChatMessages' diff dispatches, including the first
        // batch, so each newly arrived message schedules a scroll.
        conversationAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                scrollToTheEnd()
            }
        })
    }

    private fun setupListeners() {
        binding.onboardingConversationCloseBT.setOnClickListener { onCloseClicked() }
        // Only the Done action submits; the typed text goes to the view model together with the
        // current foreground and background location grants.
        binding.onboardingConversationEmailEntryET.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewmodel.onKeyboardEntrySubmitted(
                    binding.onboardingConversationEmailEntryET.text.toString(),
                    hasLocationPermissions(),
                    hasBackgroundLocationPermissions()
                )
            }
            // Returning false leaves the action unconsumed, so the framework's default handling
            // for it still runs.
            false
        }
    }

    private fun setupObservers() {
        // Each chatMessages emission replaces the adapter's whole list; the finish event's payload
        // is ignored.
        doOnChange(viewmodel.chatMessages) { processMessages(it) }
        doOnChange(viewmodel.finishOnboardingEvent) { finishOnboarding() }
    }

    private fun onCloseClicked() {
        viewmodel.onCloseClicked()
    }

    private fun finishOnboarding() {
        getNavigator().startMainActivity(this)
        finish(false)
    }

    private fun scrollToTheEnd() {
        // The target index is fixed when this is called, not when the delayed task runs; with an
        // empty adapter it is -1.
        val lastMessageIndex = conversationAdapter.itemCount - 1
        binding.onboardingConversationRecyclerView.apply {
            // Each call waits one second on its own, so a burst of inserts schedules one scroll
            // per insert, each to the last index known at its own call.
            postDelayed({
                linearLayoutManager.scrollToPosition(lastMessageIndex)
                // The newest message may not be laid out until the scroll above has run, so it is
                // looked up after the next layout pass.
                post { linearLayoutManager.findViewByPosition(lastMessageIndex)?.requestFocus() }
            }, 1000)
        }
    }

    private fun processMessages(messages: List<ChatMessage>) {
        // EmailEntry and OSLocationPermission have no case in ConversationAdapter.getItemViewType,
        // which throws for unlisted types, so they are removed here and act only as signals below.
        val messagesToShow = messages.filter { it !is EmailEntry && it !is OSLocationPermission }
        conversationAdapter.setChatMessages(messagesToShow)
        // The loading view shows while nothing is displayable; for example, a list holding only an
        // EmailEntry still shows it.
        binding.onboardingConversationLoadingView.setVisible(messagesToShow.isEmpty())

        // The entry field follows the whole list on every emission: any EmailEntry shows it, and
        // none hides it.
        if(messages.firstOrNull { it is EmailEntry } == null) hideEmailEntryKeyboard() else showEmailEntryKeyboard()

        // Runs for every emission that contains an OSLocationPermission entry. On API 30 (R) and
        // newer it calls finishedLocationPermissionRequest directly instead of
        // requestLocationPermission.
        if (messages.firstOrNull { it is OSLocationPermission } != null) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                finishedLocationPermissionRequest(0)
            } else {
                requestLocationPermission(47)
            }
        }
    }

    /**
     * The request code is ignored; the view model gets the grant state read at this moment,
     * whatever the request's outcome.
     */
    override fun onLocationPermissionRequestFinished(requestCode: Int) {
        viewmodel.onLocationPermissionRequestFinished(
            hasLocationPermissions(),
            hasBackgroundLocationPermissions()
        )
    }

    private fun onAlertsObjectAnswered(alertsObject: ChatMessage.AlertsObject) {
        // Only weather alerts carry permission state; every other alert type is passed straight
        // through.
        if (alertsObject.type is AlertsObject.AlertsObjectType.Weather) {
            // Because && binds tighter than ||, this is always true on API 30 and newer. On API 29
            // it needs both fine and background location in askedPermissionsSet, and below 29 it
            // needs fine location alone; for example, API 28 with only fine location asked gives
            // true.
            val wasAskedForPermission = (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && permissionsInfoStore.askedPermissionsSet.contains(ACCESS_BACKGROUND_LOCATION) && permissionsInfoStore.askedPermissionsSet.contains(ACCESS_FINE_LOCATION) ||
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && permissionsInfoStore.askedPermissionsSet.contains(ACCESS_FINE_LOCATION)) ||
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)

            // True whenever fine location is absent from neverAskAgainPermissionsSet.
            val locationPermissionMaxAskReached = !permissionsInfoStore.neverAskAgainPermissionsSet.contains(ACCESS_FINE_LOCATION)
            // False on every API level except 29; on 29 it is true when background location is
            // absent from neverAskAgainPermissionsSet.
            val backgroundLocationPermissionMaxAskReached = Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && !permissionsInfoStore.neverAskAgainPermissionsSet.contains(ACCESS_BACKGROUND_LOCATION)

            Timber.tag(LOG_TAG).d("askedPermissionsSet: ${permissionsInfoStore.askedPermissionsSet}")
            Timber.tag(LOG_TAG).d("neverAskAgainPermissionsSet: ${permissionsInfoStore.neverAskAgainPermissionsSet}")

            viewmodel.onWxAlertsObjectAnswered(
                alertsObject,
                hasLocationPermissions(), locationPermissionMaxAskReached,
                hasBackgroundLocationPermissions(), backgroundLocationPermissionMaxAskReached,
                wasAskedForPermission
            )
        } else {
            viewmodel.onAlertsObjectAnswered(alertsObject)
        }
    }

    /**
     * The last argument reports whether fine location is in askedPermissionsSet, not whether it is
     * granted.
     */
    private fun onQuestionAnswered(questionAnswer: ChatMessage.QuestionAnswer, answer: ChatMessage.QuestionAnswer.Answer) {
        viewmodel.onQuestionAnswered(
            questionAnswer, answer,
            hasLocationPermissions(),
            permissionsInfoStore.askedPermissionsSet.contains(ACCESS_FINE_LOCATION)
        )
    }

    /**
     * Called again on each emission that still contains an EmailEntry, so focus and the keyboard
     * request repeat each time.
     */
    private fun showEmailEntryKeyboard() {
        binding.onboardingConversationEmailEntryET.isVisible = true
        binding.onboardingConversationEmailEntryET.requestFocus()
        showKeyboard(this, binding.onboardingConversationEmailEntryET)
        // The scroll starts 500 ms after the keyboard is requested, and scrollToTheEnd adds its
        // own 1000 ms, so the list moves about 1.5 s later.
        launch(Dispatchers.Main) {
            delay(500)
            scrollToTheEnd()
        }
    }

    private fun hideEmailEntryKeyboard() {
        hideKeyboard(binding.onboardingConversationEmailEntryET)
        binding.onboardingConversationEmailEntryET.isVisible = false
    }
}
