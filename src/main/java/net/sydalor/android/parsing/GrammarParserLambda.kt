/*
 * Wraps a GrammarBuilder block as a function that builds a Grammar on each call and returns it
 * wrapped in maybe. The suppressions let this code use Ktor's internal parsing API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_RECEIVER_TYPE")

package net.sydalor.android.parsing

import io.ktor.http.parsing.Grammar
import io.ktor.http.parsing.GrammarBuilder
import io.ktor.http.parsing.maybe

private class GrammarParserLambda(private val block: GrammarBuilder.() -> Unit) : () -> Grammar {
    override fun invoke(): Grammar {
        // A new builder on each call keeps invocations from sharing rules.
        val builder = GrammarBuilder()
        builder.block()
        return maybe(builder.build())
    }
}
