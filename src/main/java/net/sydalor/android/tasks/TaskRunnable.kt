/*
 * Wraps one of three deferred actions in a Runnable, and each public constructor fixes the type
 * code, so the target always matches its branch. Types 0 and 1 pass both ints and the target to a
 * function on x or ContentCardAdapter. Type 2 gives a frame loader a bitmap frame for each wanted
 * index that lacks one, reusing bitmaps from keys outside that set before allocating new ones.
 */
package net.sydalor.android.tasks

import com.braze.ui.contentcards.adapters.ContentCardAdapter
import com.facebook.fresco.animation.bitmap.preparation.ondemandanimation.BufferFrameLoader
import com.velsarix.android.appmessages.x
import net.sydalor.android.frames.BitmapFrame
import java.util.ArrayDeque

// Runs one of several deferred tasks, chosen by [type].
class TaskRunnable private constructor(val type: Int, val first: Int, val second: Int, val target: Any) : Runnable {

    constructor(first: Int, second: Int, adapter: ContentCardAdapter) : this(1, first, second, adapter)

    constructor(first: Int, appMessages: x, second: Int) : this(0, first, second, appMessages)

    constructor(loader: BufferFrameLoader, first: Int, second: Int) : this(2, first, second, loader)

    override fun run() {
        when (type) {
            0 -> x.a(first, target as x, second)
            1 -> ContentCardAdapter.a(first, second, target as ContentCardAdapter)
            else -> {
                // For the loader, the two ints size any bitmap that must be allocated.
                val width = first
                val height = second
                with(target as BufferFrameLoader) {
                    // The label exists only to restart a pass, and every finished pass returns.
                    outer@ while (true) {
                        val start = j.coerceAtLeast(0)
                        val end = e
                        val range = i.sublist(start, end)
                        val presentList = range.filter { it in l }
                        val presentIndices = presentList.toSet()
                        // Cached keys outside the wanted set are queued so their bitmaps can be
                        // reused.
                        val frameKeysToRemove = ArrayDeque(f.keys.minus(presentIndices))

                        for (index in presentList) {
                            if (f[index] != null) continue
                            // Start over when the last rendered frame left the window being filled
                            if (j != -1 && !presentIndices.contains(j)) continue@outer

                            // Reuse the bitmap of a frame outside the window, or allocate a new one
                            val keyToRemove = frameKeysToRemove.pollFirst() ?: -1
                            // With no candidate left the key is -1, so a missing frame or a null
                            // clone leads to a fresh bitmap below.
                            var bitmapFrame = f[keyToRemove]
                            var bitmapCopyRef = bitmapFrame?.bitmapRef?.cloneOrNull()

                            if (bitmapCopyRef == null) {
                                val newBitmap = a.createBitmap(width, height)
                                bitmapFrame = BitmapFrame(newBitmap)
                                bitmapCopyRef = newBitmap.clone()
                            }

                            bitmapFrame!!.isUpdating = true
                            // use closes the cloned reference after the call, even if the call
                            // throws.
                            bitmapCopyRef.use {
                                e(index, it)
                            }

                            // The frame moves from its old key to index; removing -1 does nothing
                            // when no such key exists.
                            f.remove(keyToRemove)
                            bitmapFrame.isUpdating = false
                            f[index] = bitmapFrame
                        }

                        // For example, with presentList [3, 4, 5, 6], (4 * 0.5).toInt() is 2, so g
                        // is 5; with an empty list and e = 10, g is 5.
                        g = when {
                            presentList.isEmpty() -> (e * 0.5f).toInt()
                            else -> {
                                val index = (presentList.size * 0.5f).toInt()
                                presentList[index.coerceIn(presentList.indices)]
                            }
                        }
                        h = false
                        return
                    }
                }
            }
        }
    }
}
