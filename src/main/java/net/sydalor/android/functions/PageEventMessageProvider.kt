/*
 * Builds the log text for a tracked event, with the heading chosen by action code: 0 for page
 * events, 1 for video ad events and any other code for video events.
 */
package net.sydalor.android.functions

import com.welredor.android.EventProperties
import com.welredor.android.ViewId

class PageEventMessageProvider(
    private val id: ViewId,
    private val name: String,
    private val properties: EventProperties?,
    private val action: Int
) : () -> String {
    override fun invoke(): String {
        return when (action) {
            // trimMargin strips the indentation up to each | and drops the blank last line,
            // leaving three lines: heading, name and properties.
            0 -> {
                // With null properties, props is null and the template writes the text "null" on
                // the third line.
                val props = properties?.let { "properties: $it" }
                "Page event tracked (id: ${id.s})\n                           |name: $name\n                           |$props\n                        ".trimMargin()
            }
            1 -> {
                val props = properties?.let { "properties: $it" }
                "Video ad event tracked (id: ${id.s})\n                           |name: $name\n                           |$props\n                        ".trimMargin()
            }
            else -> {
                val props = properties?.let { "properties: $it" }
                "Video event tracked (id: ${id.s})\n                           |name: $name\n                           |$props\n                        ".trimMargin()
            }
        }
    }
}
