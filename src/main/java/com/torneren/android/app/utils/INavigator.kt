/*
 * Declares one contract for opening the app's screens and outside destinations such as the
 * browser, Facebook, Twitter, the store page, the phone dialer and system settings, so callers
 * depend on this interface instead of on whatever does the launching. Most methods take a plain
 * Context; a few need an Activity or HTVActivity.
 */
package com.torneren.android.app.utils

import android.app.Activity
import android.content.Context
import com.elnefen.magnumapi.network.model.content.Author
import com.elnefen.magnumapi.network.model.content.Content
import com.elnefen.magnumapi.network.model.content.DetailContent
import com.elnefen.magnumapi.network.model.content.Gallery
import com.elnefen.magnumapi.network.model.content.support.AuthorStub
import com.elnefen.magnumapi.network.model.content.support.ImageStub
import com.elnefen.magnumapi.network.model.content.support.MediaStub
import com.elnefen.magnumapi.network.model.type.ContentType
import com.torneren.android.app.application.HTVActivity

/**
 * This class handles starting Activities
 */
interface INavigator
{
    // fromMap defaults to false; in Kotlin a default declared on an interface method applies to
    // calls through the interface, and overriding implementations may not redeclare it.
    fun startArticleDetailActivity(context: Context, coid: Int, fromMap: Boolean = false)
    // These three overloads take an HTVActivity rather than a plain Context; in the third, both
    // type and linkUrl may be null.
    fun startBrowseDetailActivity(context: HTVActivity, content: Content)
    fun startBrowseDetailActivity(context: HTVActivity, item: MediaStub)
    fun startBrowseDetailActivity( activity: HTVActivity, type: ContentType?, coid: Int, linkUrl: String? )

    fun startBrowseGalleryActivity( context: Context, gallery: Gallery )
    fun startFullScreenVideo(context: Context, video: DetailContent)

    fun startHurricaneActivity( context: Context, item: MediaStub )

    // Takes an Activity rather than a Context because the result comes back to that Activity under
    // requestCode.
    fun startLocationDisclaimerActivityForResult(context: Activity, requestCode: Int, needBgPermissionToo: Boolean)
    fun startArticleHistoryTestActivity(ctx: Context)

    // askLocation defaults to false, so callers can leave it out.
    fun startSevereWeatherAlertsActivity(context: Context, askLocation: Boolean = false)
    fun startNowcastActivity(context: Context)
    fun startSearchLocationActivity(context: Context)
    // eventName tells the onboarding conversation which pending event opened it.
    fun startOnboardingConversationActivity(context: Context, eventName: String)

    fun startClosingsActivity(context: Context)
    fun startVersionSunsetActivity(context: Context)
    fun startDebugInfoActivity(ctx: Context)
    // Both launchBrowser overloads accept a null url and report a Boolean; only the second lets
    // the caller choose newTask.
    fun launchBrowser(ctx: Context, url: String?): Boolean
    fun launchBrowser(ctx: Context, url: String?, newTask: Boolean): Boolean
    fun launchFacebookByIdentifier(ctx: Context, fbIdentifier: String?)
    fun launchTwitterByIdentifier(ctx: Context, twitterUsername: String?): Boolean
    fun launchPlaystoreAppPage(ctx: Context): Boolean
    fun openPhoneDialer(ctx: Context, number: String)
    // The activity parameter is nullable, so callers may pass null.
    fun closeApplication(activity: Activity?)
    fun startWeatherActivity(context: Context)
    fun startMainActivity(ctx: Context)
    fun enlargeImage(context: Context, url: String)
    fun enlargeImage(context: Context, imageStubs: MutableCollection<ImageStub>)
    // contentIdToFocusAtStart defaults to null, so callers can leave it out.
    fun startUtilityMapActivity(context: Context, contentIdToFocusAtStart: Int? = null)

    fun startWeatherAlertsActivity(context: Context)
    fun startWeatherAlertsActivity(context: Context, title: String, adTag: String)

    // to start with webview activity
    fun startWebViewActivity(context: Context, title: String, url: String)

    fun startAuthorDetailActivity(context: Context, author: AuthorStub)
    fun startAuthorDetailActivity(context: Context, author: Author)

    fun openAppSystemSettings(context: Context)

    fun startPushSettingsActivity(ctx: Context)
}
