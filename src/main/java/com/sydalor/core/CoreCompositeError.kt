package com.sydalor.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class CoreCompositeError(
    @Transient val anyError: Any? = null,
    @SerialName("errorMessage") var contextMsg: String? = null
) {

    /**
     * Only the isFatal setter changes this value, so isFatal and the serialized severity stay in
     * step.
     */
    private var severityLevel: String = "non_fatal"
    internal var errorType: String = "error"

    /**
     * Filled in once, when the object is built.
     */
    @SerialName("ntv_appv")
    private val appVersion: String? = CoreUtil.getAppVersion()

    @SerialName("bundleid")
    private val bundleId: String? = CoreUtil.getBundleId()

    @SerialName("errorStacktrace")
    internal var stackTrace: String? = null

    @Transient
    internal var relatedUrl: String? = null

    /**
     * The flag itself is not serialized; its setter writes the serialized severityLevel instead.
     */
    @Transient
    var isFatal: Boolean = false
        set(value) {
            field = value
            severityLevel = if (value) "fatal" else "non_fatal"
        }

    @Transient
    var isException: Boolean = false
        set(value) {
            field = value
            errorType = if (value) "exception" else "error"
        }

    /**
     * The message prefix comes from the runtime class of anyError. For example, a message of
     * "load" with an Error becomes "load - class ...: " followed by that Error's toString text.
     */
    init {
        when (anyError) {
            is Error -> {
                if (contextMsg != null)
                    contextMsg = "$contextMsg - ${anyError::class}: ${anyError}"
                else
                    contextMsg = "${anyError::class}: ${anyError}"
            }

            is Exception -> {
                if (contextMsg != null)
                    contextMsg = "$contextMsg - ${anyError::class}: ${anyError.message}"
                else
                    contextMsg = "${anyError::class}: ${anyError.message}"
                // Going through the setter also sets errorType to "exception", and equals and
                // hashCode then compare stackTrace instead of contextMsg.
                this.isException = true
                this.stackTrace = anyError.stackTraceToString()
            }

            null -> { }
            else -> {
                // Any other non-null value is handed to CoreErrorUtil.enrichError together with
                // this instance.
                CoreErrorUtil.enrichError(this)
            }
        }
        // After init, contextMsg is never null.
        if (contextMsg == null)
            contextMsg = ""
    }

    /**
     * The primary constructor and init run first, so the URL goes onto the finished message. The
     * URL is only added to the text, and the relatedUrl field stays null.
     */
    constructor(anyError: Any? = null, contextMsg: String? = null, relatedUrl: String? = null) : this(anyError, contextMsg) {
        if (relatedUrl != null)
            this.contextMsg = "${this.contextMsg} -Related URL: $relatedUrl"
    }

    // Two errors are considered equal when the fields their hash codes are built from match
    override fun equals(other: Any?): Boolean {
        if (other !is CoreCompositeError) return false
        if (isException != other.isException) return false
        return if (isException)
            stackTrace == other.stackTrace
        else
            contextMsg == other.contextMsg
    }

    @Suppress("KotlinConstantConditions")
    override fun hashCode(): Int {
        return if (isException)
            stackTrace.hashCode()
        else
            contextMsg.hashCode()
    }
}
