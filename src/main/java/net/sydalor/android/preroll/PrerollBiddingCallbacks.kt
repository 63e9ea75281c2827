package net.sydalor.android.preroll

import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.torneren.android.app.utils.toStringMap
import com.torneren.android.app.videoplayer.openwrap.OpenWrapPrerollParamsFetcher

import org.json.JSONArray

import timber.log.Timber

/**
 * Callbacks for fetching preroll bidding params, chosen by [index]:
 * 0 merges a JSON array of objects into one map, 1 logs the params, anything else logs a failure.
 */
class PrerollBiddingCallbacks(val fetcher: OpenWrapPrerollParamsFetcher, val index: Int) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        when (index) {
            0 -> {
                val array = value as JSONArray
                // LinkedHashMap keeps keys in first-insertion order, so the logged and returned
                // map follows the array.
                val map: MutableMap<String, String> = LinkedHashMap()
                for (i in 0 until array.length()) {
                    // Objects are merged in array order, so a key repeated in a later object
                    // overwrites the earlier value; an empty array yields an empty map.
                    map.putAll(array.getJSONObject(i).toStringMap())
                }
                return map
            }
            1 -> {
                val params = value as Map<*, *>
                Timber.tag(fetcher.LOG_TAG).d("Got preroll bidding params:\t$params")
                return Unit
            }
            else -> {
                // Any index other than 0 or 1 assumes the value is a Throwable; another type fails
                // the cast.
                val error = value as Throwable
                Timber.tag(fetcher.LOG_TAG).w(error, "Failed to get preroll bidding params")
                return Unit
            }
        }
    }
}
