/*
 * Packs many unrelated one-argument functions into one class, picked by kind. Most kinds cast p1
 * and then pull a value out of a Pair or Triple, build a small value, or just return Unit. A cast
 * that fails throws ClassCastException, so each caller must pass the shape its kind expects. Kind
 * 9 is used by SessionIdCallback to read the session length from configuration.
 */
package net.sydalor.android.callbacks2

import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.window.embedding.EmbeddingBackend
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.event.UserIdAndSessionId

// kind selects which of the bundled one-argument functions runs.
class ItemKeyMapper(@JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * Kinds 1 and 3, 2 and 4, and 5 and 6 give the same results. Numeric parts are read through
     * Number, so an Int or a Long both work.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> Pair("SegmentExit", p1 as Int)
        1 -> (p1 as Pair<*, *>).second as Boolean
        2 -> ((p1 as Pair<*, *>).first as Number).toInt()
        3 -> (p1 as Pair<*, *>).second as Boolean
        4 -> ((p1 as Pair<*, *>).first as Number).toInt()
        5 -> ((p1 as Pair<*, *>).second as Number).toInt()
        6 -> ((p1 as Pair<*, *>).second as Number).toInt()
        7 -> {
            // Kind 7 is true when the userId in first equals the first element of the Pair in
            // second. It uses ==, so two nulls count as equal.
            val triple = p1 as Triple<*, *, *>
            (triple.first as UserIdAndSessionId).userId == (triple.second as Pair<*, *>).first
        }
        8 -> {
            // Kind 8 takes the triple shape that CombinerFunction kind 0 builds. It keeps the id,
            // replaces the pair with its second element and passes the settings pair through,
            // which may be null.
            val (id, pair, settings) = p1 as Triple<*, *, *>
            Triple(id as UserIdAndSessionId, (pair as Pair<*, *>).second, settings as Pair<*, *>?)
        }
        // Kind 9 turns seconds into milliseconds as a Long, so 1800 becomes 1800000L; multiplying
        // by 1000L gives a Long result.
        9 -> (p1 as SdkConfiguration).sessionLengthInSeconds * 1000L
        // okio's own zip-entry filters (ZipEntry is internal to okio).
        10, 11 -> throw UnsupportedOperationException("okio internal, not reachable here")
        // Kinds 12, 13 and 23 return the argument unchanged once its type is checked.
        12 -> p1 as EmbeddingBackend
        13 -> p1 as EmbeddingBackend
        // The push SDK's own lambdas over obfuscated helpers (extensions.h/i/j) of another build.
        14, 15, 16 -> throw UnsupportedOperationException("Velsarix SDK internal, not reachable here")
        // Kind 17 sets the node's autofill content type to Password.
        17 -> {
            (p1 as SemanticsPropertyReceiver).contentType = ContentType.Password
            Unit
        }
        18 -> throw UnsupportedOperationException("Compose internal, not reachable here")
        // Kinds 19 to 22, 24 to 28 and the else branch only check the type, allowing null, and
        // return Unit.
        19 -> {
            p1 as TextLayoutResult?
            Unit
        }
        20 -> {
            p1 as TextLayoutResult?
            Unit
        }
        21 -> {
            p1 as TextLayoutResult?
            Unit
        }
        22 -> {
            p1 as TextLayoutResult?
            Unit
        }
        23 -> p1 as Long
        24 -> {
            p1 as TextLayoutResult?
            Unit
        }
        25 -> {
            p1 as TextLayoutResult?
            Unit
        }
        26 -> {
            p1 as Placeable.PlacementScope?
            Unit
        }
        27 -> {
            p1 as Placeable.PlacementScope?
            Unit
        }
        28 -> {
            p1 as TextFieldValue?
            Unit
        }
        else -> {
            p1 as TextFieldValue?
            Unit
        }
    }
}
