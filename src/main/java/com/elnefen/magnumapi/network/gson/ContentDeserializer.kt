/*
 * Turns a JSON object into a concrete Content subclass chosen by its string "type" field.
 * deserialize rejects non-objects and objects without a string type, returning null.
 * deserializeContent then checks the ignored set first, then product_gallery, then the factory
 * map. Each branch parses with AppGson.CUSTOM, where this class is itself registered for Content,
 * so nested Content fields come back through here. An unknown type is printed as a warning and
 * yields null, while exceptions thrown by Gson during parsing are not caught.
 */
package com.elnefen.magnumapi.network.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.elnefen.android.hub.LOG_TAG
import com.elnefen.magnumapi.network.model.content.Article
import com.elnefen.magnumapi.network.model.content.Author
import com.elnefen.magnumapi.network.model.content.Content
import com.elnefen.magnumapi.network.model.content.Dataviz
import com.elnefen.magnumapi.network.model.content.Gallery
import com.elnefen.magnumapi.network.model.content.Graf
import com.elnefen.magnumapi.network.model.content.HtmlContent
import com.elnefen.magnumapi.network.model.content.Image
import com.elnefen.magnumapi.network.model.content.Link
import com.elnefen.magnumapi.network.model.content.Listicle
import com.elnefen.magnumapi.network.model.content.LiveVideo
import com.elnefen.magnumapi.network.model.content.Mrec
import com.elnefen.magnumapi.network.model.content.ProductGallery
import com.elnefen.magnumapi.network.model.content.Related
import com.elnefen.magnumapi.network.model.content.Video
import com.elnefen.magnumapi.network.model.content.WebviewContent
import com.elnefen.magnumapi.network.model.type.ContentType
import com.elnefen.magnumapi.network.model.type.getUnformattedName
import java.lang.reflect.Type

/**
 * Deserializes JSON elements into [Content] instances based on the "type" field.
 *
 * This deserializer uses a factory map pattern to dispatch JSON elements to their
 * corresponding subclass parsers. Unknown or ignored content types return null
 * instead of throwing exceptions.
 *
 * @see Content
 * @see ContentType
 */
class ContentDeserializer : JsonDeserializer<Content> {

    companion object {
        private const val JSON_TYPE_FIELD = "type"
        /**
         * Caps the JSON echoed in the warning at 200 characters, so a 5,000-character payload logs
         * only its first 200.
         */
        private const val JSON_PREVIEW_MAX_LENGTH = 200

        /**
         * Content types that should be silently ignored.
         * These types are not supported and will not produce a warning log.
         */
        private val IGNORED_TYPES: Set<String> = setOf("footer_ad")

        /**
         * Keys are matched exactly and case-sensitively against the type string, so "Article"
         * finds no entry. product_gallery is handled before this map is consulted. A new type
         * needs both an entry here and a parser.
         */
        private val CONTENT_FACTORIES: Map<String, (JsonElement) -> Content?> = mapOf(
            "article" to ::parseArticle,
            "dataviz" to ::parseDataviz,
            "listicle" to ::parseListicle,
            "livevideo" to ::parseLiveVideo,
            "video" to ::parseVideo,
            "image" to ::parseImage,
            "gallery" to ::parseGallery,
            "author" to ::parseAuthor,
            "html" to ::parseHtmlContent,
            "webview" to ::parseWebviewContent,
            "graf" to ::parseGraf,
            "mrec" to ::parseMrec,
            "related" to ::parseRelated,
            "link" to ::parseLink
        )

        /**
         * Asks Gson for the concrete class rather than Content. registerTypeAdapter matches exact
         * types, so this does not loop back into this deserializer for the top-level object.
         */
        private fun parseArticle(json: JsonElement): Content? {
            return AppGson.CUSTOM.fromJson(json, Article::class.java)
        }

        private fun parseDataviz(json: JsonElement): Content? {
            return AppGson.CUSTOM.fromJson(json, Dataviz::class.java)
        }

        private fun parseListicle(json: JsonElement): Content? {
            return AppGson.CUSTOM.fromJson(json, Listicle::class.java)
        }

        private fun parseLiveVideo(json: JsonElement): Content? {
            return AppGson.CUSTOM.fromJson(json, LiveVideo::class.java)
        }

        private fun parseVideo(json: JsonElement): Content? {
            return AppGson.CUSTOM.fromJson(json, Video::class.java)
        }

        private fun parseImage(json: JsonElement): Content? {
            return AppGson.CUSTOM.fromJson(json, Image::class.java)
        }

        private fun parseGallery(json: JsonElement): Content? {
            return AppGson.CUSTOM.fromJson(json, Gallery::class.java)
        }

        private fun parseAuthor(json: JsonElement): Content? {
            return AppGson.CUSTOM.fromJson(json, Author::class.java)
        }

        private fun parseHtmlContent(json: JsonElement): Content? {
            return AppGson.CUSTOM.fromJson(json, HtmlContent::class.java)
        }

        private fun parseWebviewContent(json: JsonElement): Content? {
            return AppGson.CUSTOM.fromJson(json, WebviewContent::class.java)
        }

        private fun parseGraf(json: JsonElement): Content? {
            return AppGson.CUSTOM.fromJson(json, Graf::class.java)
        }

        private fun parseMrec(json: JsonElement): Content? {
            return AppGson.CUSTOM.fromJson(json, Mrec::class.java)
        }

        private fun parseRelated(json: JsonElement): Content? {
            return AppGson.CUSTOM.fromJson(json, Related::class.java)
        }

        private fun parseLink(json: JsonElement): Content? {
            return AppGson.CUSTOM.fromJson(json, Link::class.java)
        }
    }

    /**
     * Every failure to find a usable type ends in null rather than an exception. For example,
     * {"type":"video"} parses as Video, while the array [1] returns null.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Content? {
        if (json == null) return null

        val jsonObject = json.asJsonObjectOrNull() ?: return null
        // A missing or non-string type stops here, before any logging, so {"id":3} is dropped
        // silently.
        val contentType = jsonObject.extractTypeString() ?: return null

        return deserializeContent(contentType, json)
    }

    private fun deserializeContent(contentType: String, json: JsonElement): Content? {
        // Branch order matters. An ignored type such as "footer_ad" returns null with no log,
        // while "podcast" reaches the else branch and is logged.
        return when (contentType) {
            in IGNORED_TYPES -> null
            // Compares against the string getUnformattedName gives for product_gallery, not
            // against a literal.
            ContentType.product_gallery.getUnformattedName() -> deserializeProductGallery(json)
            else -> {
                val factory = CONTENT_FACTORIES[contentType]
                if (factory != null) {
                    factory(json)
                } else {
                    logUnrecognizedContentType(contentType, json)
                    null
                }
            }
        }
    }

    /**
     * Deserializes a product gallery JSON element.
     */
    private fun deserializeProductGallery(json: JsonElement): ProductGallery? {
        // The type is assigned after parsing and overwrites whatever Gson set from the JSON. If
        // fromJson returns null, the assignment is skipped.
        return AppGson.CUSTOM.fromJson(json, ProductGallery::class.java)?.also {
            it.type = ContentType.product_gallery
        }
    }

    /**
     * Logs a warning when an unrecognized content type is encountered.
     */
    private fun logUnrecognizedContentType(contentType: String, json: JsonElement) {
        // Output goes to standard output through println. The supported list shows ContentType
        // constant names as declared, which need not match the strings in CONTENT_FACTORIES.
        println(
            "$LOG_TAG W: Unrecognized ContentType: '$contentType'. " +
            "Supported: [${ContentType.entries.joinToString(", ") { it.name }}]. " +
            "JSON: ${json.toString().take(JSON_PREVIEW_MAX_LENGTH)}"
        )
    }

    // region JSON Extension Functions

    private fun JsonElement.asJsonObjectOrNull(): JsonObject? {
        // Checking first avoids the IllegalStateException that asJsonObject throws on arrays,
        // primitives or JsonNull.
        return if (isJsonObject) asJsonObject else null
    }

    private fun JsonObject.extractTypeString(): String? {
        // get returns null for an absent key. An explicit "type": null yields JsonNull, which
        // fails the primitive check below.
        val typeElement = get(JSON_TYPE_FIELD) ?: return null
        // A numeric type such as 5 is a primitive but not a string, so it is rejected instead of
        // being coerced to "5" by asString.
        return if (typeElement.isJsonPrimitive && typeElement.asJsonPrimitive.isString) {
            typeElement.asString
        } else {
            null
        }
    }

    // endregion
}
