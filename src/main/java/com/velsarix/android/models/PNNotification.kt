/*
 * Wraps an FCM RemoteMessage whose data carries two JSON strings, pn_notification and pn_data, and
 * turns it into an Android system notification. The Factory companion checks that both keys are
 * present and non-blank before the private constructor runs, because construction decodes both
 * strings at once and would throw on a missing key. Most properties are getters that re-read the
 * decoded data map or the FCM notification fields on each access, falling back to fixed defaults.
 * toNotificationCompat draws them together: it builds the opened and dismissed pending intents,
 * then resolves the channel, icons, badge count, big picture, silence flag and actions before
 * building. Images come from http(s) URLs through ImageDownloader, or from app assets and drawable
 * resources.
 */
package com.velsarix.android.models

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import com.google.firebase.messaging.RemoteMessage
import com.velsarix.android.PNHelpers
import com.velsarix.android.PNNotificationDismissedReceiver
import com.velsarix.android.PNNotificationOpenedReceiver
import com.velsarix.android.PNSettingsManager
import com.velsarix.android.PushLogHolder
import com.velsarix.android.PushSDK
import com.velsarix.android.R
import com.velsarix.android.badge.PNBadge
import com.velsarix.android.enums.PNNotificationBadgeBehavior
import com.velsarix.android.enums.PNSettingsKey
import com.velsarix.android.extensions.runOrNull
import com.velsarix.android.providers.BitmapScaler
import com.velsarix.android.providers.ImageDownloader
import java.io.FileInputStream
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Instances come only from the Factory methods, so both JSON strings are known to be present when
 * the property initializers below run.
 */
class PNNotification private constructor(
    private val context: Context,
    val message: RemoteMessage,
    rawData: Map<String, String>,
    sdk: PushSDK
) {
    
    /**
     * Kept for its settings store and application context, which the icon resolution and bitmap
     * scaling read.
     */
    private val sdk = sdk
    
    companion object Factory {
        private const val TAG = "PNNotification"
        
        // JSON parser that ignores unknown keys
        private val JSON = Json {
            ignoreUnknownKeys = true
        }
        
        /**
         * Create PNNotification from FCM message data
         */
        internal fun fromData(context: Context, remoteMessage: RemoteMessage, data: Map<String, String>, sdk: PushSDK): PNNotification? {
            if (!isPNNotificationPayload(data)) return null
            return PNNotification(context, remoteMessage, data, sdk)
        }
        
        /**
         * Create PNNotification from FCM message
         */
        fun fromRemoteMessage(context: Context, remoteMessage: RemoteMessage, sdk: PushSDK): PNNotification? {
            if (!isPNNotificationPayload(remoteMessage.data)) return null
            return PNNotification(context, remoteMessage, remoteMessage.data, sdk)
        }
        
        /**
         * Check if data contains Velsarix notification
         */
        fun isPNNotificationPayload(data: Map<String, String>): Boolean {
            // Only presence and non-whitespace content are checked, not JSON validity, so a
            // malformed string still passes here and then throws during construction.
            return !data["pn_data"].isNullOrBlank() && !data["pn_notification"].isNullOrBlank()
        }
    }

    // Parsed data from JSON strings
    private val internals: NotificationInternals = JSON.decodeFromString(
        NotificationInternals.serializer(),
        rawData["pn_notification"]!!
    )
    
    /**
     * Decoded as raw JsonElements so that each getter can pick its own type; decodeFromString
     * throws on malformed JSON, and that failure surfaces from the constructor.
     */
    val data: HashMap<String, JsonElement> = JSON.decodeFromString<HashMap<String, JsonElement>>(
        rawData["pn_data"]!!
    )

    /**
     * Evaluated once at construction, so a later build still uses the foreground state from the
     * moment the message was wrapped.
     */
    internal val receivedState: String = if (PNHelpers.isAppInForeground(context)) "foreground" else "background"

    // Core properties
    val id: Int get() = data["notification_id"]!!.jsonPrimitive.int
    /**
     * notification_id, piid and landing_url are required: a missing key makes the !! throw
     * whenever the getter is read, including from toSimpleObject and toNotificationCompat.
     */
    val piid: String get() = data["piid"]!!.jsonPrimitive.content
    val landingURL: String get() = data["landing_url"]!!.jsonPrimitive.content
    /**
     * contentOrNull maps an explicit JSON null to null rather than the text "null".
     */
    val imageURL: String? get() = data["image"]?.jsonPrimitive?.contentOrNull
    val contentWebhookURL: String? get() = data["content_webhook_url"]?.jsonPrimitive?.contentOrNull
    
    // Notification properties
    val title: String get() = internals.title ?: "New Content Available"
    /**
     * May be null, and is passed unchanged to setContentText and setTicker.
     */
    val body: String? get() = internals.body
    val iconURL: String? get() = data["icon"]?.jsonPrimitive?.contentOrNull
    val smallIconURL: String? get() = data["small_icon"]?.jsonPrimitive?.contentOrNull
    
    // FCM properties
    val ttl: Int get() = message.ttl
    /**
     * A priority set on the FCM notification block wins; otherwise the message-level priority is
     * used.
     */
    val priority: Int get() = when {
        message.notification?.notificationPriority != null -> message.notification!!.notificationPriority!!
        else -> message.priority
    }
    /**
     * Takes the first value that parses as an Int, in this order: notification tag, FCM collapse
     * key, data collapse_key, then id. For example, tag "abc" with collapse key "42" gives 42. It
     * becomes the request code of both pending intents.
     */
    val collapseKey: Int get() = when {
        message.notification?.tag?.toIntOrNull() != null -> message.notification!!.tag!!.toInt()
        message.collapseKey?.toIntOrNull() != null -> message.collapseKey!!.toInt()
        data["collapse_key"]?.jsonPrimitive?.intOrNull != null -> data["collapse_key"]!!.jsonPrimitive.int
        else -> id
    }
    
    // Channel & Group
    val channelId: String get() = message.notification?.channelId 
        ?: data["channel_id"]?.jsonPrimitive?.contentOrNull 
        ?: PNNotificationChannel.DEFAULT_CHANNEL.identifier
    /**
     * Every notification without a group_id lands in the same "pn_default_group".
     */
    val groupId: String get() = data["group_id"]?.jsonPrimitive?.contentOrNull ?: "pn_default_group"
    
    // Display
    val category: String get() = data["category"]?.jsonPrimitive?.contentOrNull ?: "alarm"
    /**
     * A non-numeric visibility value yields null from intOrNull and so falls back to public.
     */
    val visibility: Int get() = data["visibility"]?.jsonPrimitive?.intOrNull ?: NotificationCompat.VISIBILITY_PUBLIC
    /**
     * Any value that is missing or cannot be read as a boolean counts as not silent.
     */
    val isSilent: Boolean get() = data["silent"]?.jsonPrimitive?.booleanOrNull ?: false
    
    // Styling
    val accentColor: String? get() = data["small_icon_accent_color"]?.jsonPrimitive?.contentOrNull
    
    // Badge
    val badgeConfig: PNBadgeConfig? get() {
        // The count from the FCM notification block takes precedence over the data badge field.
        val bodyBadge = message.notification?.notificationCount
        val dataBadge = data["badge"]?.jsonPrimitive?.intOrNull
        val count = bodyBadge ?: dataBadge
        
        return if (count != null) {
            // Lowercasing makes "Increment" and "INCREMENT" match; a missing or unrecognised
            // behavior is treated as SET.
            val behavior = when (data["badge_behavior"]?.jsonPrimitive?.contentOrNull?.lowercase()) {
                "increment" -> PNNotificationBadgeBehavior.INCREMENT
                "set" -> PNNotificationBadgeBehavior.SET
                else -> PNNotificationBadgeBehavior.SET
            }
            // No config is produced at all when neither source has a count, so the badge code in
            // toNotificationCompat is skipped.
            PNBadgeConfig(count = count, behavior = behavior)
        } else null
    }
    
    /**
     * Defaults to the small badge icon type when badge_icon_size is missing or not an integer.
     */
    val badgeIconType: Int get() = data["badge_icon_size"]?.jsonPrimitive?.intOrNull ?: NotificationCompat.BADGE_ICON_SMALL
    
    // Actions
    val actions: List<PNNotificationAction> get() = data["pn_actions"]?.let { extractActionsFromJsonElement(it) } ?: emptyList()
    
    // Other properties
    val meta: PNNotificationMeta? get() = try {
        // An explicit JSON null gives null; a value that is not an object makes jsonObject throw,
        // and the catch turns that into null after logging.
        if (data["meta"] == JsonNull) null else data["meta"]?.jsonObject?.let { PNNotificationMeta(it) }
    } catch (ex: Exception) {
        PushLogHolder.logger.verbose("[$TAG] meta field is empty")
        null
    }
    val notification: RemoteMessage.Notification? get() = message.notification
    
    // MARK: - Small Icon
    
    /**
     * Resolves the small icon resource ID with AndroidManifest meta-data support
     * Priority: 1. AndroidManifest meta-data, 2. SDK settings, 3. Fallback icon
     */
    private fun resolveSmallIconResId(): Int {
        // Resolution order is manifest meta-data, then the SDK settings resource, then the bundled
        // drawable; the first hit returns.
        val settingsManager = sdk.settings

        // 1. Check AndroidManifest meta-data
        val manifestIcon = try {
            // API 33 and above need the ApplicationInfoFlags overload, while older versions use
            // the int-flag overload.
            val appInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getApplicationInfo(
                    context.packageName,
                    android.content.pm.PackageManager.ApplicationInfoFlags.of(
                        android.content.pm.PackageManager.GET_META_DATA.toLong()
                    )
                )
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getApplicationInfo(
                    context.packageName,
                    android.content.pm.PackageManager.GET_META_DATA
                )
            }
            // getInt returns 0 for a missing key, and takeIf turns 0 into null so the lookup falls
            // through. A null metaData bundle throws here and is handled by the catch.
            appInfo.metaData.getInt("com.velsarix.android.push.smallicon").takeIf { it != 0 }
        } catch (ex: Exception) {
            ex.message?.let { PushLogHolder.logger.error(it) }
            null
        }
        
        if (manifestIcon != null) {
            PushLogHolder.logger.debug("[$TAG] Small icon using meta directive $manifestIcon")
            return manifestIcon
        }

        // 2. Check Settings Store
        val settingsIcon = settingsManager.notificationIconResource
        // Reached only when the manifest gave no usable id.
        if (settingsIcon != null) {
            PushLogHolder.logger.debug("[$TAG] Small icon using notificationIconResource ${settingsManager.notificationIconResource}")
            return settingsIcon
        }

        // 3. Fallback to the SDK's bundled icon
        PushLogHolder.logger.debug("[Small icon] Using fallback icon")
        // Final fallback, so this method always returns a resource id.
        return R.drawable.push_small_icon
    }

    /**
     * Builds the small icon for the notification
     * Priority: 1. Remote URLs, 2. Settings store file, 3. Local resources
     */
    private fun buildSmallIcon(): IconCompat {
        // 1. Check rich media small_icon URL (highest priority)
        smallIconURL?.let { path ->
            loadImage(path) { processBitmap(it) }?.let { bitmap ->
                return IconCompat.createWithBitmap(bitmap)
            }
        }
        
        // 2. Check settings store file
        val storeFile = sdk.settings.store.getString(PNSettingsKey.NOTIFICATION_ICON_PATH.key)
        // The settings value is a file name opened through openFileInput, so it refers to the
        // app's private files directory.
        if (storeFile != null) {
            PushLogHolder.logger.verbose("[Small icon] Using small icon from app config store")
            
            // Declared outside the try so that the finally block can close it, whether decoding
            // succeeds, fails or returns early.
            var inputStream: FileInputStream? = null
            
            try {
                PushLogHolder.logger.debug("[e][Small icon] getting bitmap $storeFile")
                inputStream = context.openFileInput(storeFile)
                val options = BitmapFactory.Options().apply {
                    inPreferredConfig = Bitmap.Config.ARGB_8888
                }
                // decodeStream returns null for undecodable content, which drops through to the
                // resource fallback instead of returning.
                val bitmap = BitmapFactory.decodeStream(inputStream, null, options)
                if (bitmap != null) {
                    return IconCompat.createWithBitmap(bitmap)
                }
            } catch (ex: Exception) {
                ex.message?.let { PushLogHolder.logger.error(it) }
            } finally {
                inputStream?.close()
            }
        }
        
        // 3. Fallback to local resource
        PushLogHolder.logger.debug("[Small icon] Using local resource")
        // Reached when there is no usable URL icon and no usable stored file.
        return IconCompat.createWithResource(context, resolveSmallIconResId())
    }

    
    // MARK: - Helper Methods
    
    /**
     * Gets drawable resource ID from string name
     * Returns 0 if not found
     */
    private fun getDrawableResourceId(drawableName: String): Int {
        // Trimmed so that surrounding whitespace in the payload does not defeat the resource
        // lookup.
        val cleaned = drawableName.trim()
        
        // Guard against empty names
        if (cleaned.isBlank()) return 0
        
        // Guard against names that are a single digit
        if (cleaned.matches(Regex("^[0-9]"))) return 0
        
        // Try to get resource ID
        val resId = context.resources.getIdentifier(cleaned, "drawable", context.packageName)
        
        // getIdentifier returns 0 when the app package has no such drawable, which triggers the
        // framework lookup below.
        if (resId != 0) return resId
        
        // Try with reflection as fallback (for Android framework drawables)
        return runOrNull { 
            // Looks the name up as a field of android.R.drawable; when that gives null or a zero
            // id, the result is 0.
            getResourceIdByName(drawableName).takeIf { it != 0 }
        } ?: 0
    }

    /**
     * Loads a local bitmap from assets (also trying common file extensions)
     * or from drawable resources
     */
    private fun loadLocalOrRemoteBitmap(path: String): Bitmap? {
        // Lookup order for a name like "promo": asset "promo", then "promo.png", "promo.webp",
        // "promo.jpg", "promo.gif", "promo.bmp", then a drawable named "promo". The first decoded
        // bitmap is returned.
        return try {
            // Try path as required
            runOrNull { loadAssetBitmap(path) }?.let { return it }
            
            // Try adding extensions
            val extensions = listOf(".png", ".webp", ".jpg", ".gif", ".bmp")
            for (ext in extensions) {
                // Each failed extension is swallowed so that the loop moves on to the next one.
                runOrNull { loadAssetBitmapAt(path, ext) }?.let { return it }
            }
            
            // Fallback to resource ID (for small icon lookups)
            val resId = getDrawableResourceId(path)
            if (resId != 0) {
                // Decodes at the resource's density-adjusted size; this can still return null if
                // the resource is not a bitmap.
                return BitmapFactory.decodeResource(context.resources, resId)
            }
            
            null
        } catch (ex: Throwable) {
            // Catches Throwable, so decode errors of any kind end as null rather than breaking the
            // notification build.
            null
        }
    }
    
    /**
     * Builds the system notification for this payload
     */
    internal fun toNotificationCompat(context: Context, appConfig: PNApplicationConfig?): Notification {
        val appContext = context

        // Presentation
        val intent = Intent(appContext, PNNotificationOpenedReceiver::class.java).apply {
            // The landing URL is carried as the intent data URI, and Uri.parse does not validate
            // it.
            data = Uri.parse(landingURL)
            // The whole RemoteMessage is attached as a Parcelable extra, so the receiver can
            // rebuild the notification context.
            putExtra("pn_message", message)
            putExtra("pn_action", "pn_action_default")
            putExtra("pn_click_behavior", notification?.clickAction)
        }
        // Using collapseKey as the request code with FLAG_UPDATE_CURRENT means a later
        // notification with the same key replaces the extras of the earlier pending intent;
        // FLAG_IMMUTABLE is required for pending intents from Android 12 on.
        val activityPendingIntent = PendingIntent.getActivity(
            appContext,
            collapseKey,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Dismissed
        val dismissIntent = Intent(appContext, PNNotificationDismissedReceiver::class.java).apply {
            putExtra("pn_message", message)
            putExtra("pn_action", "pn_action_dismiss")
        }
        // The negated key keeps the dismiss request code apart from the open one, e.g. 42 and -42.
        val dismissPendingIntent = PendingIntent.getBroadcast(
            appContext,
            -collapseKey,
            dismissIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Ensure channelId
        var resolvedChannelId = "pn_default_channel"
        
        // Check app config for default channel
        appConfig?.channels?.firstOrNull { it.isDefault }?.identifier?.let { configDefaultChannelId ->
            resolvedChannelId = configDefaultChannelId
        }
        
        // Override with payload's channel ID if it's not the default
        if (channelId != "pn_default_channel") {
            // A payload channel wins over the config default unless it equals the literal
            // "pn_default_channel". For example, a config default of "promo" and a payload channel
            // of "pn_default_channel" give "promo", while a payload "news" gives "news".
            resolvedChannelId = channelId
        }

        // Core
        val builder = NotificationCompat.Builder(appContext, resolvedChannelId)
            .setContentIntent(activityPendingIntent)
            .setDeleteIntent(dismissPendingIntent)
            .setCategory(category)
            .setPriority(priority)
            .setVisibility(visibility)
            .setChannelId(resolvedChannelId)
            .setGroup(groupId)

        // Partial Presentation
        builder.setAutoCancel(true)
            .setContentTitle(title)
            .setContentText(body)
            .setTicker(body)

        // color
        val finalAccentColor = accentColor ?: appConfig?.notificationColor
        // parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB", and throws
        // IllegalArgumentException out of this method for other strings.
        finalAccentColor?.let { color ->
            builder.setColor(Color.parseColor(color))
        }

        // Small Icon
        builder.setSmallIcon(buildSmallIcon())

        // Default Behaviors
        builder.setDefaults(Notification.DEFAULT_ALL)
            .setPriority(priority)
            .setVisibility(visibility)

        // Badging
        badgeConfig?.let { config ->
            val instance = PNSettingsManager.getInstance(appContext)
            // The previous count comes from persisted settings, so increments add up across
            // notifications.
            val currentCount = instance.badgeCount
            val newCount = when (config.behavior) {
                PNNotificationBadgeBehavior.SET -> config.count
                // For example, a stored count of 3 with INCREMENT and count 2 gives 5, while SET
                // with count 2 gives 2.
                PNNotificationBadgeBehavior.INCREMENT -> currentCount + config.count
            }

            builder.setBadgeIconType(badgeIconType)
            // setNumber shows the new total, not the payload's count, on launchers that display
            // it.
            builder.setNumber(newCount)

            // UpdateCount in Preferences
            instance.badgeCount = newCount

            // OnNewBadgeCount callback
            PNBadge.setBadge(appContext, newCount)
        }

        // Big Picture
        val bitmap = imageURL?.let { url -> loadImage(url) }
        // Without an icon URL the big picture bitmap is reused as the large icon; neither load
        // passes a scaling callback.
        val largeIconBitmap = iconURL?.let { url -> loadImage(url) } ?: bitmap

        val shouldUseNotificationAsIcon = appConfig?.useNotificationImageForIcon ?: false

        // Only crop if useNotificationImageForIcon is true, otherwise keep original size
        val finalLargeIconBitmap = if (shouldUseNotificationAsIcon && largeIconBitmap != null) {
            // Crop to square for rounded display
            val size = minOf(largeIconBitmap.width, largeIconBitmap.height)
            // Centre crop to a square: a 400x300 image gives size 300, x = 200 - 150 = 50 and y =
            // 150 - 150 = 0.
            val x = largeIconBitmap.width / 2 - size / 2
            val y = largeIconBitmap.height / 2 - size / 2
            // Only runs when the config asks for the image to be used as the icon; otherwise the
            // uncropped bitmap is kept.
            Bitmap.createBitmap(largeIconBitmap, x, y, size, size)
        } else {
            // Keep original size for intended display
            largeIconBitmap
        }

        finalLargeIconBitmap?.let { bmp -> builder.setLargeIcon(bmp) }

        bitmap?.let { bmp ->
            val bigPictureStyle = NotificationCompat.BigPictureStyle()
                .bigPicture(bmp)

            // When useNotificationImageForIcon is true, hide the large icon in expanded view
            // so it only appears cropped to the right in collapsed view
            if (shouldUseNotificationAsIcon && finalLargeIconBitmap != null) {
                // A fully transparent bitmap of the same size stands in for the large icon while
                // expanded, so only the big picture shows.
                val transparentBitmap = Bitmap.createBitmap(
                    finalLargeIconBitmap.width,
                    finalLargeIconBitmap.height,
                    Bitmap.Config.ARGB_8888
                )
                bigPictureStyle.bigLargeIcon(transparentBitmap)
            } else {
                // Shows the large icon in the expanded view as well; it may be null when no image
                // loaded.
                bigPictureStyle.bigLargeIcon(finalLargeIconBitmap)
            }

            builder.setStyle(bigPictureStyle)
        }

        // Sound & Silence
        val shouldDisplayNotificationsInForeground = appConfig?.shouldDisplayNotificationsInForeground ?: false
        // In the foreground, unless the config allows foreground display, the notification is
        // forced silent whatever the payload says; in the background the payload's silent flag
        // decides.
        val finalSilent = if (receivedState == "foreground" && !shouldDisplayNotificationsInForeground) true else isSilent
        builder.setSilent(finalSilent)

        // Apply notification actions
        actions.forEach { action ->
            builder.addAction(action.toNotificationCompatAction(appContext, this))
        }

        // Final
        return builder.build()
    }
    
    /**
     * Converts this notification into a plain map
     */
    fun toSimpleObject(): Map<String, *> = hashMapOf(
        "id" to data["notification_id"]!!.jsonPrimitive.int,
        "piid" to data["piid"]!!.jsonPrimitive.content,
        "landingURL" to data["landing_url"]!!.jsonPrimitive.content,
        "imageURL" to data["image"]?.jsonPrimitive?.contentOrNull,
        "contentWebhookURL" to data["content_webhook_url"]?.jsonPrimitive?.contentOrNull,
        "actions" to actions.map { it.toSimpleObject() },
        "badgeConfig" to badgeConfig?.toSimpleObject(),
        "meta" to meta?.toSimpleObject(),
        "title" to title,
        "body" to body,
        "iconURL" to data["icon"]?.jsonPrimitive?.contentOrNull,
        "ttl" to ttl,
        "priority" to priority,
        "collapseKey" to collapseKey,
        "channelId" to channelId,
        "groupId" to groupId,
        "isSilent" to isSilent
    )

    /**
     * Image loading
     */
    private fun loadImage(path: String, completion: ((Bitmap) -> Bitmap)? = null): Bitmap? {
        // Trimmed so that leading spaces do not hide the http(s) prefix.
        val cleanPath = path.trim()
        
        // Blank paths return null before any network or asset access.
        if (cleanPath.isBlank()) {
            return null
        }
        
        // Check if it's a URL (starts with http:// or https://)
        if (cleanPath.startsWith("http://") || cleanPath.startsWith("https://")) {
            // Network Call
            return ImageDownloader.downloadBitmap(
                context,
                fileUrl = path,
                saveAndReturn = false,
                scale = completion
            )
        } else {
            // It's a local resource, use the existing logic
            return loadLocalOrRemoteBitmap(path)
        }
    }

    /**
     * Used as the scale callback for remote small icons, fitting the downloaded bitmap to screen
     * density.
     */
    internal fun processBitmap(bitmap: Bitmap): Bitmap {
        return BitmapScaler.scaleBitmapToDensity(sdk.applicationContext, bitmap)
    }

    /**
     * Opens the path relative to the assets root; use closes the stream even when decoding throws.
     */
    private fun loadAssetBitmap(fileName: String): Bitmap {
        return context.assets.open(fileName).use { inputStream ->
            BitmapFactory.decodeStream(inputStream)
        }
    }

    /**
     * Joins path and extension with no separator, so "promo" and ".png" open "promo.png".
     */
    private fun loadAssetBitmapAt(path: String, fileName: String): Bitmap {
        return context.assets.open("$path$fileName").use { inputStream ->
            BitmapFactory.decodeStream(inputStream)
        }
    }

    /**
     * Actions parsing
     */
    private fun extractActionsFromJsonElement(json: JsonElement): List<PNNotificationAction>? {
        // Any parsing failure becomes null, which the actions getter then turns into an empty
        // list.
        return runOrNull { extractActions(json) }
    }

    /**
     * jsonArray throws if pn_actions is not an array. The array is re-serialized and decoded with
     * the shared lenient parser, so unknown action fields are ignored.
     */
    private fun extractActions(json: JsonElement): List<PNNotificationAction> {
        return JSON.decodeFromString(
            ListSerializer(PNNotificationAction.serializer()),
            json.jsonArray.toString()
        ).sortedBy { it.ordinal }  // Sort by ordinal to ensure correct display order
    }
}

/**
 * Gets drawable resource ID from name using reflection (for Android framework drawables)
 * Used internally - we prefer using actual resources.getIdentifier() first
 */
@Throws(NoSuchFieldException::class, IllegalAccessException::class)
private fun getResourceIdByName(name: String): Int {
    // Reads a public static int field of the framework drawable class by name, which is why getInt
    // receives null; an unknown name throws NoSuchFieldException.
    val clazz = android.R.drawable::class.java
    return clazz.getField(name).getInt(null)
}
