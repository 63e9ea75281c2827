package com.elnefen.magnumapi.network.model

/**
 * A RegEx class that parses a string in the format of `{k=v}`.
 *
 * e.g.
 *
 * `"{city=Troy}"` -> field `city`, value `Troy`
 *
 */
internal data class ApiMappableKeyValueRegex internal constructor(
    val input: String,
    val field: String,
    val value: String
) {
    companion object {
        /**
         * Greedy .+ splits at the last '=', so "{a=b=c}" gives field "a=b" and value "c".
         */
        val PATTERN = Regex("""\{(.+)=(.+)\}""")

        fun executeRegex(input: String): ApiMappableKeyValueRegex? {
            // Text before or after the braces gives no match, so the result is null.
            val match = PATTERN.matchEntire(input)
            val groups = match?.groupValues
            return if (groups != null && groups.size == 3)
                ApiMappableKeyValueRegex(groups[0], groups[1], groups[2]) else null
        }
    }
}
