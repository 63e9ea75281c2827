/*
 * Extracts key/value parameters from a rendered GAM banner view hierarchy and hands them to a
 * callback. extractParametersFromBanner looks two container levels down for WebView children. If
 * it finds one, it asks the page for its outer HTML through JavaScript and parses the result
 * asynchronously. Otherwise it reflects over the banner's fields and parses the first string value
 * it finds. parseHtmlForParameters strips escapes and whitespace, applies a configured regex, and
 * turns capture group 1 into a map through parseDfpParametersJson; DFPServiceBlock is called only
 * when that map is non-empty.
 */
package net.sydalor.sdk.gam

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.sydalor.core.CoreCompositeError
import com.sydalor.core.CoreConfigService
import com.sydalor.core.CoreErrorReporting
import com.sydalor.core.Log
import java.util.regex.Matcher
import java.util.regex.Pattern
import net.sydalor.sdk.utils.NtvUtils
import net.sydalor.sdk.utils.ReflectionUtil
import org.json.JSONException
import org.json.JSONObject

open class NtvGAMService {
    /**
     * Parses the banner views and gets the html string out of the web view,
     * or out of the banner's fields when no web view is found.
     * Then calls parseHtmlForParameters to get the DFP parameters out of the html.
     */
    fun extractParametersFromBanner(allViewsBanner: ViewGroup, resultBlock: DFPServiceBlock) {
        try {
            // The expected shape is banner > super container > ad container; a missing or
            // non-ViewGroup second-level child throws into the outer catch.
            val adSuperContainer: ViewGroup? = allViewsBanner.getChildAt(0) as ViewGroup?
            if (adSuperContainer != null) {
                var adContainer: ViewGroup? = adSuperContainer.getChildAt(0) as ViewGroup
                var htmlString: String? = null
                var webView: WebView? = null
                // Each WebView child gets its own evaluateJavascript request, so several WebViews
                // can each reach the callback; webView keeps the last one found.
                for (index in 0 until adContainer!!.childCount) {
                    var view: View? = adContainer.getChildAt(index)
                    if (view is WebView) {
                        webView = view
                        //Load html from webview
                        webView.evaluateJavascript("(function() { return ('<html>'+document.getElementsByTagName('html')[0].outerHTML+'</html>'); })();") { html ->
                            try {
                                var lastIdx = 4000
                                var tempHtml = "HTML converted: ${NtvUtils.decodeUnicodeEscapes(html)}"
                                // Walks the text in chunks of at most 4000 characters, split at commas where possible
                                while (tempHtml.length > 4000) {
                                    // If no comma is found at or before index 4000, or only one at
                                    // index 0, the cut falls at 4000, so each pass shortens the
                                    // text and the loop ends.
                                    lastIdx = tempHtml.lastIndexOf(",", 4000)
                                    if (lastIdx <= 0)
                                        lastIdx = 4000
                                    tempHtml = tempHtml.substring(lastIdx)
                                    tempHtml = tempHtml.trim { it <= ' ' }
                                }

                                // Android delivers the script result as a JSON-encoded string, and
                                // this raw value, not the decoded text, is what gets parsed; the
                                // backslash stripping in parseHtmlForParameters removes its
                                // escapes.
                                if (html.isNotEmpty()) {
                                    parseHtmlForParameters(html, resultBlock)
                                } else {
                                    Log.error("getDfpParametersFromBanner :: Error - Could not extract html from banner. Please contact support@exampleads.example.")
                                }
                            } catch (ex: Exception) {
                                Log.error("onReceiveValue: ${ex.message}")
                            }
                        }
                    }

                }
                // This fallback runs only when no WebView child exists; when one does, the method
                // returns at once and any result arrives later through the callback.
                if (webView == null) {
                    val rendererFields = ReflectionUtil.getAllFields(allViewsBanner.javaClass)
                    var fieldsList: List<String>? = null
                    // Elvis binds tighter than >, so this reads as (size ?: 0) > 0, and a null or
                    // empty field list skips the search.
                    if (rendererFields?.size ?: 0 > 0) {
                        fieldsList = rendererFields?.let { it1 -> ReflectionUtil.findStringValues(it1, allViewsBanner, hashSetOf()) }
                    }
                    if (fieldsList?.size ?: 0 > 0) {
                        // Only the first string returned by the reflection search is parsed, and
                        // the return skips the error log below.
                        htmlString = fieldsList?.get(0)
                        parseHtmlForParameters(htmlString, resultBlock)
                        return
                    }
                    Log.error("getDfpParametersFromBanner: Error - Could not find HTML String or web view within dfp ad object. Try passing in another object that may contain the source of the ad. Please contact support@exampleads.example.")
                }
            } else {
                Log.error("getDfpParametersFromBanner: Error - Could not find web view within dfp ad object. Try passing in another object that may contain the source of the ad. Please contact support@exampleads.example.")
            }


        } catch (ex: Exception) {
            Log.exception(ex.message, ex)
            CoreErrorReporting.recordError(CoreCompositeError(ex, "Failed to parse GAM creative"))
        }
    }

    private fun parseHtmlForParameters(htmlString: String?, resultBlock: DFPServiceBlock) {
        var dfpDictionary: HashMap<String, String>? = null
        try {
            // In Kotlin "\\n" is a literal backslash followed by n, so this removes escaped
            // newline text, then every backslash, then all whitespace, before matching.
            val tempHtml:String =htmlString!!.replace("\\n", "").replace("\\", "").replace("\\s".toRegex(), "")
            val pattern = CoreConfigService.config.gamParams.nativoTagRegex
            val patt: Pattern = Pattern.compile(pattern)
            val matcher: Matcher = patt.matcher(tempHtml)
            // The configured regex must define capture group 1, or group(1) throws into the catch
            // below. The first match is accepted only if group 1 is longer than 500 characters.
            // Otherwise every match is scanned again, keeping the first unless a later one exceeds
            // 500. For example, matches of 100, 300 and 800 characters yield the 800 one, while
            // 100 and 300 yield the 100 one.
            dfpDictionary = if (matcher.find() && matcher.group(1).length > 500) {
                val dfpParameterString: String = matcher.group(1).replace("\\n", "").replace("\\", "").replace("\\s".toRegex(), "")
                parseDfpParametersJson(dfpParameterString)
            } else {
                val pattern2 = CoreConfigService.config.gamParams.nativoTagRegex
                val patt: Pattern = Pattern.compile(pattern2)
                val matcher: Matcher = patt.matcher(tempHtml)
                var found: String? = null
                while (matcher.find()) {
                    if (found == null || matcher.group(1).length > 500) found = matcher.group(1)
                    if ((found?.length ?: 0) > 500) break
                }
                if (found != null) {
                    val dfpParameterString: String = found.replace("\\n", "").replace("\\", "").replace("\\s".toRegex(), "")
                    parseDfpParametersJson(dfpParameterString)
                } else {
                    Log.warning("getDfpParametersFromBanner :: Error - Could not extract DFP parameters from banner. Please contact support@exampleads.example.")
                    null
                }
            }
        } catch (ex: Exception) {
            Log.exception("parseHtmlString: ${ex.message}", ex)
            CoreErrorReporting.recordError(CoreCompositeError(ex, "Failed to parseHtmlString"))
        }
        // A failed match, an exception, or an empty JSON object all end in this warning, and the
        // callback is not invoked.
        if ((dfpDictionary?.size ?: 0) > 0) {
            resultBlock.onParametersExtracted(dfpDictionary!!)
        } else {
            Log.warning("getDfpParametersFromBanner :: Error - Could not extract DFP parameters from banner. Please contact support@exampleads.example.")
        }
    }

    /**
     * On the WebView path this is called from inside the evaluateJavascript result callback, not
     * from extractParametersFromBanner itself.
     */
    fun interface DFPServiceBlock {
        fun onParametersExtracted(params: HashMap<String, String>)
    }
    companion object {
        /**
         * Returns null only for null or empty input, otherwise a map that may be empty. Each
         * top-level key is copied with getString, which turns numbers and nested objects into
         * their string form. A JSONException partway through keeps the keys already copied.
         */
        @JvmStatic
        fun parseDfpParametersJson(parametersJson: String?): HashMap<String, String>? {
            if (parametersJson.isNullOrEmpty()) {
                Log.warning("getDfpParametersFromHtml: Warning - The html string passed does not appear to have Exampleads data. Please contact support@exampleads.example.")
                return null
            }
            val dictionaryParameters: HashMap<String, String> = HashMap();
            try {
                val json = JSONObject(parametersJson)
                val keys: Iterator<String?> = json.keys()
                while (keys.hasNext()) {
                    val key: String? = keys.next()
                    key?.let {
                        dictionaryParameters[it] = json.getString(it)
                    }
                }
            } catch (je: JSONException) {
                Log.error("getDfpParametersFromJson: A Json Parse Error occured. Please contact a representative from Exampleads, or email support@exampleads.example. Error: ${je.message}")
            }
            if (dictionaryParameters.isEmpty())
                 Log.warning("getDfpParametersFromJson: Warning - The object passed does not appear to have Exampleads data. Please contact support@exampleads.example.")
            return dictionaryParameters
        }
    }
}
