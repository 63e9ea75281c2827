package testutil

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * What Compose's test rule reads, for screens tested without it: the semantics nodes (merged, as
 * an accessibility service sees them) of every Compose root in [root]'s view tree.
 */
fun composeNodes(root: View): List<SemanticsNode> {
    val found = mutableListOf<SemanticsNode>()
    fun walk(v: View) {
        if (v is ViewRootForTest) found += v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    return found
}

fun List<SemanticsNode>.withTag(tag: String) = single { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

fun List<SemanticsNode>.withText(text: String) =
    single { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

/** This node, or the first node under it, that carries [key] (a merged row keeps its own switch separate). */
fun <T> SemanticsNode.having(key: SemanticsPropertyKey<T>): SemanticsNode =
    if (key in config) this else children.firstNotNullOf { child -> runCatching { child.having(key) }.getOrNull() }

fun SemanticsNode.click() = check(having(SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!.invoke())

/** Runs the main looper over a few frames, so posted events land and Compose recomposes. */
fun settleFrames() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
