package net.sydalor.android.parsing

import io.ktor.http.parsing.Grammar
import io.ktor.http.parsing.GrammarBuilder
import io.ktor.http.parsing.maybe

private class GrammarParserLambda(private val block: GrammarBuilder.() -> Unit) : () -> Grammar {
    override fun invoke(): Grammar {
        // A new builder per call keeps each invocation independent.
        val builder = GrammarBuilder()
        builder.block()
        // maybe makes the whole grammar optional.
        return maybe(builder.build())
    }
}
